/*
 * Binding of layout/activity_pcloweb_view, as the binding generator would write it: the included
 * toolbar and the web view.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.bridenix.personalbanking.R;

/**
 * Holds the LinearLayout root, the toolbar include's binding and the web view found in it; all
 * three are final, set once when bind runs and never replaced.
 */
public final class ActivityPclowebViewBinding {
    private final LinearLayout rootView;
    public final LayoutToolbarProgressBinding toolbarLayout;
    public final WebView webView;

    private ActivityPclowebViewBinding(LinearLayout rootView, LayoutToolbarProgressBinding toolbarLayout, WebView webView) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the addView branch is skipped and the root's layout
     * attributes get no parent to form layout params from.
     */
    public static ActivityPclowebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPclowebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pcloweb_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPclowebViewBinding bind(View rootView) {
        // The root cast throws ClassCastException unless the layout's root is a LinearLayout;
        // webView needs no cast because findViewById's type is inferred from the constructor
        // parameter, so a view of another type under web_view fails here too.
        return new ActivityPclowebViewBinding((LinearLayout) rootView,
                LayoutToolbarProgressBinding.bind(rootView.findViewById(R.id.toolbar_layout)),
                rootView.findViewById(R.id.web_view));
    }
}

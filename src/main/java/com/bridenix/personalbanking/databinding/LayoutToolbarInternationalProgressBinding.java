/*
 * Binding of layout/layout_toolbar_international_progress (a status-bar strip, a toolbar and the
 * journey's step progress, included by the NIN application screen), as the binding generator
 * would write it.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout;

/**
 * Binds the progress toolbar layout: a LinearLayout root, the FabInternationalProgressTopLayout
 * progress view, a plain View for the status-bar strip and an AndroidX Toolbar.
 */
public final class LayoutToolbarInternationalProgressBinding {
    private final LinearLayout rootView;
    public final FabInternationalProgressTopLayout progressView;
    public final View statusBar;
    public final Toolbar toolbar;

    private LayoutToolbarInternationalProgressBinding(LinearLayout rootView, FabInternationalProgressTopLayout progressView,
            View statusBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists, so callers always name a parent, which may be null
     * only when attachToParent is false, since addView is called on it otherwise.
     */
    public static LayoutToolbarInternationalProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toolbar_international_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutToolbarInternationalProgressBinding bind(View rootView) {
        // No casts are written: each generic findViewById call takes its type from the matching
        // constructor parameter, so a view of the wrong type still throws ClassCastException, here
        // at the call.
        return new LayoutToolbarInternationalProgressBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.progress_view), rootView.findViewById(R.id.status_bar),
                rootView.findViewById(R.id.toolbar));
    }
}

/*
 * Binding of layout/activity_updates_emirates_id, as the binding generator would write it: the
 * included toolbar with its progress bar.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.bridenix.personalbanking.R;

/**
 * Holds only the LinearLayout root and the included toolbar; any other view of the layout can be
 * reached only through getRoot().
 */
public final class ActivityUpdatesEmiratesIdBinding {
    private final LinearLayout rootView;
    /**
     * Created by LayoutToolbarProgressBinding.bind from the view with id toolbar_layout, the same
     * id that the web-view and instant-payment bindings look up for this include.
     */
    public final LayoutToolbarProgressBinding toolbarLayout;

    private ActivityUpdatesEmiratesIdBinding(LinearLayout rootView, LayoutToolbarProgressBinding toolbarLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUpdatesEmiratesIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpdatesEmiratesIdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root; the branch that follows adds it to parent only
        // when asked.
        View root = inflater.inflate(R.layout.activity_updates_emirates_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpdatesEmiratesIdBinding bind(View rootView) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new ActivityUpdatesEmiratesIdBinding((LinearLayout) rootView,
                LayoutToolbarProgressBinding.bind(rootView.findViewById(R.id.toolbar_layout)));
    }
}

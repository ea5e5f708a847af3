/*
 * Binding of layout/activity_apply_for_nin (the NIN application host), as the binding generator
 * would write it: its root, the included toolbar with its step progress, and the navigation host.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.bridenix.personalbanking.R;

/**
 * Wraps activity_apply_for_nin: a LinearLayout root, the container that hosts the navigation
 * graph, and the binding of the international progress toolbar included under toolbar_layout.
 * Callers inflate it, or bind an existing tree, and then reach the views through the public
 * fields.
 */
public final class ActivityApplyForNinBinding {
    private final LinearLayout rootView;
    public final FragmentContainerView navHostApplyNin;
    public final LayoutToolbarInternationalProgressBinding toolbarLayout;

    private ActivityApplyForNinBinding(LinearLayout rootView, FragmentContainerView navHostApplyNin,
            LayoutToolbarInternationalProgressBinding toolbarLayout) {
        this.rootView = rootView;
        this.navHostApplyNin = navHostApplyNin;
        this.toolbarLayout = toolbarLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityApplyForNinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached returns the layout's root itself. When attachToParent is true, parent
     * must be non-null for the manual addView.
     */
    public static ActivityApplyForNinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_apply_for_nin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityApplyForNinBinding bind(View rootView) {
        // No casts are written: findViewById's generic return type is inferred from each
        // constructor parameter. A view of another type under nav_host_apply_nin therefore throws
        // ClassCastException at this call.
        return new ActivityApplyForNinBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.nav_host_apply_nin),
                LayoutToolbarInternationalProgressBinding.bind(rootView.findViewById(R.id.toolbar_layout)));
    }
}

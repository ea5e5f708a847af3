/*
 * Data binding of layout/activity_ipp_dashboard (the instant payment dashboard's host), as the
 * binding generator would write it: its root, the toolbar and the navigation host.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bridenix.personalbanking.R;

/**
 * Holds the two views of activity_ipp_dashboard that code uses: the toolbar and the container
 * hosting the dashboard's navigation graph. The root goes to the ViewDataBinding base. The
 * three-argument inflate builds the tree, and bind resolves both views by id.
 */
public final class ActivityIppDashboardBinding extends ViewDataBinding {
    public final FragmentContainerView ippNavHostContainer;
    public final Toolbar toolbar;

    private ActivityIppDashboardBinding(View root, FragmentContainerView ippNavHostContainer, Toolbar toolbar) {
        super(root);
        this.ippNavHostContainer = ippNavHostContainer;
        this.toolbar = toolbar;
    }

    public static ActivityIppDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's own root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ipp_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIppDashboardBinding bind(View root) {
        // Each cast throws ClassCastException if the view under ipp_nav_host_container or toolbar
        // has a different type.
        return new ActivityIppDashboardBinding(root,
                (FragmentContainerView) root.findViewById(R.id.ipp_nav_host_container),
                (Toolbar) root.findViewById(R.id.toolbar));
    }
}

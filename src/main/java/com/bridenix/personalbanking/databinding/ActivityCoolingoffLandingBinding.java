/*
 * Binding of layout/activity_coolingoff_landing (the cooling-off host), as the binding generator
 * would write it: its root, the toolbar with its back and cancel icons and title, and the
 * navigation host.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import com.bridenix.personalbanking.R;

/**
 * Gives code direct references to the cooling-off host's views: the toolbar, its back and cancel
 * icons, its title, and the navigation host. All of them are looked up once in bind, and the
 * LinearLayout root is kept for getRoot. Screens set click handlers and the title through these
 * fields rather than by searching the tree again.
 */
public final class ActivityCoolingoffLandingBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView ivBack;
    public final ImageView ivCancel;
    public final TextView tvTitle;
    public final FragmentContainerView navHostFragment;

    private ActivityCoolingoffLandingBinding(LinearLayout rootView, Toolbar toolbar, ImageView ivBack, ImageView ivCancel,
            TextView tvTitle, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.ivCancel = ivCancel;
        this.tvTitle = tvTitle;
        this.navHostFragment = navHostFragment;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCoolingoffLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated unattached so that the returned view is its own root. It is then added
     * to parent only on request, which needs a non-null parent in that case.
     */
    public static ActivityCoolingoffLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coolingoff_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCoolingoffLandingBinding bind(View rootView) {
        // findViewById searches all descendants, so ivBack, ivCancel and tvTitle can sit inside
        // the toolbar rather than directly under the root. Each cast throws ClassCastException if
        // the view found under that id has another type.
        return new ActivityCoolingoffLandingBinding((LinearLayout) rootView,
                (Toolbar) rootView.findViewById(R.id.toolbar),
                (ImageView) rootView.findViewById(R.id.ivBack),
                (ImageView) rootView.findViewById(R.id.ivCancel),
                (TextView) rootView.findViewById(R.id.tvTitle),
                (FragmentContainerView) rootView.findViewById(R.id.nav_host_fragment));
    }
}

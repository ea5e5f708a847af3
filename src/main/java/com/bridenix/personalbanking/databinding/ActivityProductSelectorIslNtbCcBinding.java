/*
 * Binding of layout/activity_product_selector_isl_ntb_cc (the new-to-bank Islamic credit card host), as the binding generator would write it: its root, the included
 * toolbar and the navigation host.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import com.bridenix.personalbanking.R;

public final class ActivityProductSelectorIslNtbCcBinding {
    private final LinearLayout rootView;
    /**
     * Built from the view whose id is the camel-case includeToolbarLayout, a different resource id
     * from the snake-case toolbar_layout that other bindings in this package look up.
     */
    public final LayoutIslamicOnboardingToolbarBinding includeToolbarLayout;
    /**
     * The fragment host for the flow; it is null if the layout has no view with id
     * navHostFragment, since findViewById returns null on a miss and casting null succeeds.
     */
    public final FragmentContainerView navHostFragment;

    private ActivityProductSelectorIslNtbCcBinding(LinearLayout rootView, LayoutIslamicOnboardingToolbarBinding includeToolbarLayout,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.includeToolbarLayout = includeToolbarLayout;
        this.navHostFragment = navHostFragment;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProductSelectorIslNtbCcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductSelectorIslNtbCcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_product_selector_isl_ntb_cc, parent, false);
        // Added only after inflation, so the root already carries layout params generated by
        // parent; with the one-argument inflate the parent is null and this branch never runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductSelectorIslNtbCcBinding bind(View rootView) {
        // The root cast throws ClassCastException unless the layout's root is a LinearLayout, and
        // the navHostFragment cast does the same for a view of another type.
        return new ActivityProductSelectorIslNtbCcBinding((LinearLayout) rootView,
                LayoutIslamicOnboardingToolbarBinding.bind(rootView.findViewById(R.id.includeToolbarLayout)),
                (FragmentContainerView) rootView.findViewById(R.id.navHostFragment));
    }
}

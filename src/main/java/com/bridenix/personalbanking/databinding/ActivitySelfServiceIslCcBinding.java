/*
 * Binding of layout/activity_self_service_isl_cc (the existing-customer Islamic credit card host), as the binding generator would write it: its root, the included
 * toolbar and the navigation host.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import com.bridenix.personalbanking.R;

/**
 * Holds the LinearLayout root, the included toolbar's binding and the fragment host; its shape
 * matches ActivityProductSelectorIslNtbCcBinding, but the toolbar is found under a different id.
 */
public final class ActivitySelfServiceIslCcBinding {
    private final LinearLayout rootView;
    /**
     * Created by LayoutIslamicOnboardingToolbarBinding.bind from the view with id
     * selfServiceToolbarLayout, so renaming that id in the layout means changing this lookup too.
     */
    public final LayoutIslamicOnboardingToolbarBinding selfServiceToolbarLayout;
    public final FragmentContainerView navHostFragment;

    private ActivitySelfServiceIslCcBinding(LinearLayout rootView, LayoutIslamicOnboardingToolbarBinding selfServiceToolbarLayout,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.selfServiceToolbarLayout = selfServiceToolbarLayout;
        this.navHostFragment = navHostFragment;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelfServiceIslCcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelfServiceIslCcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but never attached by the inflater itself, so the root is added
        // at most once, by the addView below.
        View root = inflater.inflate(R.layout.activity_self_service_isl_cc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelfServiceIslCcBinding bind(View rootView) {
        return new ActivitySelfServiceIslCcBinding((LinearLayout) rootView,
                LayoutIslamicOnboardingToolbarBinding.bind(rootView.findViewById(R.id.selfServiceToolbarLayout)),
                (FragmentContainerView) rootView.findViewById(R.id.navHostFragment));
    }
}

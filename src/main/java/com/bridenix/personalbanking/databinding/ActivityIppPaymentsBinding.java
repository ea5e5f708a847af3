/*
 * Data binding of layout/activity_ipp_payments (the instant-payment flows' host), as the binding generator would write it: its root,
 * the included toolbar with its progress bar, and the navigation host.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bridenix.personalbanking.R;

public final class ActivityIppPaymentsBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    public final LayoutToolbarProgressBinding toolbarLayout;

    private ActivityIppPaymentsBinding(View root, FragmentContainerView navHostFragment, LayoutToolbarProgressBinding toolbarLayout) {
        super(root);
        this.navHostFragment = navHostFragment;
        this.toolbarLayout = toolbarLayout;
    }

    public static ActivityIppPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ipp_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIppPaymentsBinding bind(View root) {
        return new ActivityIppPaymentsBinding(root,
                (FragmentContainerView) root.findViewById(R.id.nav_host_fragment),
                LayoutToolbarProgressBinding.bind(root.findViewById(R.id.toolbar_layout)));
    }
}

/*
 * Data binding of layout/activity_adpf_payments (the ADPF payments host), as the binding
 * generator would write it: its root, the included toolbar with its progress bar, and the
 * navigation host.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bridenix.personalbanking.R;

/**
 * Holds the views of activity_adpf_payments for code: the navigation host container and the
 * binding of the included toolbar progress layout. The root goes to the ViewDataBinding base
 * rather than to a field here. inflate builds the tree and bind looks up each view by id.
 */
public final class ActivityAdpfPaymentsBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragmentAdpfPayments;
    public final LayoutToolbarProgressBinding toolbarLayout;

    private ActivityAdpfPaymentsBinding(View root, FragmentContainerView navHostFragmentAdpfPayments, LayoutToolbarProgressBinding toolbarLayout) {
        super(root);
        this.navHostFragmentAdpfPayments = navHostFragmentAdpfPayments;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * There is no single-argument overload, so callers always give parent and attachToParent.
     * parent must be non-null when attaching, because addView is called on it.
     */
    public static ActivityAdpfPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_adpf_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdpfPaymentsBinding bind(View root) {
        // If the view under nav_host_fragment_adpf_payments has another type, the cast throws
        // ClassCastException.
        return new ActivityAdpfPaymentsBinding(root,
                (FragmentContainerView) root.findViewById(R.id.nav_host_fragment_adpf_payments),
                LayoutToolbarProgressBinding.bind(root.findViewById(R.id.toolbar_layout)));
    }
}

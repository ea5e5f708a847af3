/*
 * Data binding of layout/activity_ipp_enrollment (the instant-payment enrolment host), as the binding generator would write it: its root,
 * the included toolbar with its progress bar, and the navigation host.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bridenix.personalbanking.R;

/**
 * Extends ViewDataBinding and declares no root field or getRoot of its own, so the root is passed
 * only to the base constructor; because the constructor is private, instances come only from bind.
 */
public final class ActivityIppEnrollmentBinding extends ViewDataBinding {
    public final FragmentContainerView ippNavHostContainer;
    public final LayoutToolbarProgressBinding toolbarLayout;

    private ActivityIppEnrollmentBinding(View root, FragmentContainerView ippNavHostContainer, LayoutToolbarProgressBinding toolbarLayout) {
        super(root);
        this.ippNavHostContainer = ippNavHostContainer;
        this.toolbarLayout = toolbarLayout;
    }

    public static ActivityIppEnrollmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root gets layout params from parent
        // but is not added; the branch below adds it only when asked, and parent must then be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_ipp_enrollment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIppEnrollmentBinding bind(View root) {
        // The cast throws ClassCastException if the view with id ipp_nav_host_container is not a
        // FragmentContainerView.
        return new ActivityIppEnrollmentBinding(root,
                (FragmentContainerView) root.findViewById(R.id.ipp_nav_host_container),
                LayoutToolbarProgressBinding.bind(root.findViewById(R.id.toolbar_layout)));
    }
}

/*
 * Binding of layout/activity_international_transfers_layout, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Wraps activity_international_transfers_layout: a LinearLayout root, the toolbar, the tab layout,
 * the add-beneficiary text, the beneficiary RecyclerView and a nested binding for the included
 * empty-beneficiary layout. bind looks everything up once, so the screen can fill the list and
 * swap between list and empty views through these fields.
 */
public final class ActivityInternationalTransfersLayoutBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView tvAddBenNew;
    public final androidx.recyclerview.widget.RecyclerView beneficiaryRecyclerView;
    /**
     * This is a binding rather than a view, because the include's root carries the
     * viewEmptyBeneficiary id and its inner views are reached through ViewEmptyBeneficiaryBinding.
     */
    public final ViewEmptyBeneficiaryBinding viewEmptyBeneficiary;

    private ActivityInternationalTransfersLayoutBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvAddBenNew, androidx.recyclerview.widget.RecyclerView beneficiaryRecyclerView, ViewEmptyBeneficiaryBinding viewEmptyBeneficiary) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.tvAddBenNew = tvAddBenNew;
        this.beneficiaryRecyclerView = beneficiaryRecyclerView;
        this.viewEmptyBeneficiary = viewEmptyBeneficiary;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInternationalTransfersLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied as LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityInternationalTransfersLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach false returns the new root rather than parent. The root is added by hand
        // afterwards, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_international_transfers_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInternationalTransfersLayoutBinding bind(View rootView) {
        // These ids are already camelCase, so each field name equals its id, e.g. R.id.tvAddBenNew
        // becomes tvAddBenNew. A mismatched view type throws ClassCastException here.
        return new ActivityInternationalTransfersLayoutBinding((android.widget.LinearLayout) rootView,
                (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar),
                (com.google.android.material.tabs.TabLayout) rootView.findViewById(R.id.tabLayout),
                (android.widget.TextView) rootView.findViewById(R.id.tvAddBenNew),
                (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.beneficiaryRecyclerView),
                ViewEmptyBeneficiaryBinding.bind(rootView.findViewById(R.id.viewEmptyBeneficiary)));
    }
}

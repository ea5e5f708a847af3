/*
 * Binding of layout/view_empty_beneficiary, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Binds the empty beneficiary view: a LinearLayout root and its tvAddBen text view, looked up once
 * by id.
 */
public final class ViewEmptyBeneficiaryBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView tvAddBen;

    private ViewEmptyBeneficiaryBinding(android.widget.LinearLayout rootView, android.widget.TextView tvAddBen) {
        this.rootView = rootView;
        this.tvAddBen = tvAddBen;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Gives an unattached view with no parent, leaving its placement in a view tree to the caller.
     */
    public static ViewEmptyBeneficiaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEmptyBeneficiaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after an unattached inflate so the root handed to bind is
        // this layout's LinearLayout, not parent.
        View root = inflater.inflate(R.layout.view_empty_beneficiary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyBeneficiaryBinding bind(View rootView) {
        // tvAddBen is null if no descendant of the root has that id; a root that is not a
        // LinearLayout throws ClassCastException.
        return new ViewEmptyBeneficiaryBinding((android.widget.LinearLayout) rootView,
                (android.widget.TextView) rootView.findViewById(R.id.tvAddBen));
    }
}

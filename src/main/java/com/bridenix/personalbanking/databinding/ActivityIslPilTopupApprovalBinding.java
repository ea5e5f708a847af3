/*
 * Data binding of layout/activity_isl_pil_topup_approval (the Islamic personal-loan top-up approval screen, whose hidden onCreate sets it), as the binding generator would write it: its root
 * view; no view of it has an id that code binds.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bridenix.personalbanking.R;

public final class ActivityIslPilTopupApprovalBinding extends ViewDataBinding {

    private ActivityIslPilTopupApprovalBinding(View root) {
        super(root);
    }

    public static ActivityIslPilTopupApprovalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_isl_pil_topup_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIslPilTopupApprovalBinding bind(View root) {
        return new ActivityIslPilTopupApprovalBinding(root);
    }
}

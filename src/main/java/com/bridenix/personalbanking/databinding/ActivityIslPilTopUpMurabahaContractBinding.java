/*
 * Data binding of layout/activity_isl_pil_top_up_murabaha_contract (the top-up Murabaha contract screen, whose hidden onCreate sets it), as the binding generator would write it: its root
 * view; no view of it has an id that code binds.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bridenix.personalbanking.R;

public final class ActivityIslPilTopUpMurabahaContractBinding extends ViewDataBinding {

    private ActivityIslPilTopUpMurabahaContractBinding(View root) {
        super(root);
    }

    public static ActivityIslPilTopUpMurabahaContractBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_isl_pil_top_up_murabaha_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIslPilTopUpMurabahaContractBinding bind(View root) {
        return new ActivityIslPilTopUpMurabahaContractBinding(root);
    }
}

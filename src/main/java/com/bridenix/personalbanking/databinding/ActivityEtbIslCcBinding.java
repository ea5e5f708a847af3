/*
 * Binding of layout/activity_etb_isl_cc, as the binding generator would write it. The screen that holds it
 * (ETBISLCCActivity) is a native shell, so no view of the layout is bound by code: the binding has its root only.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bridenix.personalbanking.R;

public final class ActivityEtbIslCcBinding {
    private final FrameLayout rootView;

    private ActivityEtbIslCcBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityEtbIslCcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEtbIslCcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_etb_isl_cc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEtbIslCcBinding bind(View rootView) {
        return new ActivityEtbIslCcBinding((FrameLayout) rootView);
    }
}

/*
 * Binding of layout/activity_islamic_ntb_pil, as the binding generator would write it. The screen that holds it
 * (NtbIslamicPilActivity) is a native shell, so no view of the layout is bound by code: the binding has its root only.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bridenix.personalbanking.R;

public final class ActivityIslamicNtbPilBinding {
    private final FrameLayout rootView;

    private ActivityIslamicNtbPilBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityIslamicNtbPilBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIslamicNtbPilBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_islamic_ntb_pil, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIslamicNtbPilBinding bind(View rootView) {
        return new ActivityIslamicNtbPilBinding((FrameLayout) rootView);
    }
}

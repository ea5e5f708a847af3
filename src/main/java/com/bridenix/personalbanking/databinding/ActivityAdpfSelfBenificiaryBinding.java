/*
 * Binding of layout/activity_adpf_self_benificiary, as the binding generator would write it: the
 * included toolbar with its progress bar.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.bridenix.personalbanking.R;

/**
 * Wraps an inflated activity_adpf_self_benificiary tree: its LinearLayout root and the binding of
 * the toolbar progress layout included under the toolbar_view id. The inflate overloads create the
 * views and bind wires them up.
 */
public final class ActivityAdpfSelfBenificiaryBinding {
    private final LinearLayout rootView;
    public final LayoutToolbarProgressBinding toolbarView;

    private ActivityAdpfSelfBenificiaryBinding(LinearLayout rootView, LayoutToolbarProgressBinding toolbarView) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAdpfSelfBenificiaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAdpfSelfBenificiaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach false makes inflate return the new root instead of parent. The root is then added
        // by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_adpf_self_benificiary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdpfSelfBenificiaryBinding bind(View rootView) {
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ActivityAdpfSelfBenificiaryBinding((LinearLayout) rootView,
                LayoutToolbarProgressBinding.bind(rootView.findViewById(R.id.toolbar_view)));
    }
}

/*
 * Binding of layout/activity_product_selector, as the binding generator would write it. The screen that holds it
 * (ProductSelectorActivity) is a native shell, so no view of the layout is bound by code: the binding has its root only.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bridenix.personalbanking.R;

public final class ActivityProductSelectorBinding {
    private final FrameLayout rootView;

    private ActivityProductSelectorBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityProductSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_product_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductSelectorBinding bind(View rootView) {
        return new ActivityProductSelectorBinding((FrameLayout) rootView);
    }
}

/*
 * Binding of layout/toolbar_bar_uplift (the uplift toolbar a screen includes), as the binding
 * generator would write it: its root, which holds the toolbar.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bridenix.personalbanking.R;

public final class ToolbarBarUpliftBinding {
    private final FrameLayout rootView;

    private ToolbarBarUpliftBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ToolbarBarUpliftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarBarUpliftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_bar_uplift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarBarUpliftBinding bind(View rootView) {
        return new ToolbarBarUpliftBinding((FrameLayout) rootView);
    }
}

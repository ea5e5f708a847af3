/*
 * Binding of layout/empty_transfer_status, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Binds only the FrameLayout root; it can be inflated on its own or, as in
 * ActivityTransferStatusBinding, bound to a view that was already included in another layout.
 */
public final class EmptyTransferStatusBinding {
    private final android.widget.FrameLayout rootView;

    private EmptyTransferStatusBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static EmptyTransferStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyTransferStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_transfer_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyTransferStatusBinding bind(View rootView) {
        // The cast requires the root to be a FrameLayout; a null rootView passes the cast and
        // yields a binding whose getRoot() returns null.
        return new EmptyTransferStatusBinding((android.widget.FrameLayout) rootView);
    }
}

/*
 * Binding of layout/activity_transfer_status, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Combines two nested bindings, the toolbar and the empty-state view, with the list they sit
 * beside; each nested binding is built from a view found in this layout.
 */
public final class ActivityTransferStatusBinding {
    private final android.widget.LinearLayout rootView;
    public final ToolbarViewBinding toolbarView;
    public final androidx.recyclerview.widget.RecyclerView transferStatusRecyclerView;
    /**
     * Bound through EmptyTransferStatusBinding.bind, which casts its argument to FrameLayout, so
     * the view with id empty_transfer_status must be a FrameLayout or bind throws
     * ClassCastException.
     */
    public final EmptyTransferStatusBinding emptyTransferStatus;

    private ActivityTransferStatusBinding(android.widget.LinearLayout rootView, ToolbarViewBinding toolbarView, androidx.recyclerview.widget.RecyclerView transferStatusRecyclerView, EmptyTransferStatusBinding emptyTransferStatus) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.transferStatusRecyclerView = transferStatusRecyclerView;
        this.emptyTransferStatus = emptyTransferStatus;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, nothing is attached and the caller must place the returned
     * root.
     */
    public static ActivityTransferStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTransferStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transfer_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTransferStatusBinding bind(View rootView) {
        // Arguments evaluate left to right, so ToolbarViewBinding.bind runs before the list lookup
        // and the empty-state bind; an exception from either nested bind means no binding is
        // returned.
        return new ActivityTransferStatusBinding((android.widget.LinearLayout) rootView,
                ToolbarViewBinding.bind(rootView.findViewById(R.id.toolbar_view)),
                (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.transfer_status_recycler_view),
                EmptyTransferStatusBinding.bind(rootView.findViewById(R.id.empty_transfer_status)));
    }
}

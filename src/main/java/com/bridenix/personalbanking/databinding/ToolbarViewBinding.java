/*
 * Binding of layout/toolbar_view, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Binds the toolbar layout: a FrameLayout root holding one AndroidX Toolbar found by id.
 */
public final class ToolbarViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    private ToolbarViewBinding(android.widget.FrameLayout rootView, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ToolbarViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the FrameLayout itself; when attachToParent is true the
        // view is added to parent afterwards, which then must be non-null.
        View root = inflater.inflate(R.layout.toolbar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarViewBinding bind(View rootView) {
        // The root cast requires a FrameLayout; the toolbar field is null when no view under the
        // root carries R.id.toolbar.
        return new ToolbarViewBinding((android.widget.FrameLayout) rootView,
                (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar));
    }
}

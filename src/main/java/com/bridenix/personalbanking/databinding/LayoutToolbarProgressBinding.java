/*
 * Binding of layout/layout_toolbar_progress (a toolbar over the journey's progress bar, included
 * by the ADPF screens), as the binding generator would write it.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import com.bridenix.personalbanking.R;

/**
 * Binds the toolbar-with-progress layout: a LinearLayout root holding an AndroidX Toolbar and a
 * ProgressBar, both found by id.
 */
public final class LayoutToolbarProgressBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ProgressBar screenProgressbar;

    private LayoutToolbarProgressBinding(LinearLayout rootView, Toolbar toolbar, ProgressBar screenProgressbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.screenProgressbar = screenProgressbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached from any parent, so the root's own layout attributes have no parent to be
     * read against until it is added somewhere.
     */
    public static LayoutToolbarProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutToolbarProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps bind working on the inflated
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toolbar_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutToolbarProgressBinding bind(View rootView) {
        // The generic findViewById calls infer Toolbar and ProgressBar from the constructor's
        // parameters, so their argument order is what ties each id to its field.
        return new LayoutToolbarProgressBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.screen_progressbar));
    }
}

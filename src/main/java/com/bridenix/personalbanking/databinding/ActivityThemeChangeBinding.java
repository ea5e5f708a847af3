/*
 * Binding of layout/activity_theme_change, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Binds the LinearLayout root, a toolbar and a recycler view; no other view of the layout is
 * reachable through this binding except via getRoot().
 */
public final class ActivityThemeChangeBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Found under the camel-case id recyclerView; if that view is missing, this field is null and
     * calling setAdapter on it throws NullPointerException.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private ActivityThemeChangeBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityThemeChangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and then calling addView attaches the root once; when
     * attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    public static ActivityThemeChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_theme_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityThemeChangeBinding bind(View rootView) {
        return new ActivityThemeChangeBinding((android.widget.LinearLayout) rootView,
                (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar),
                (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerView));
    }
}

/*
 * Binding of layout/activity_statement_frequency, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Keeps the LinearLayout root plus a toolbar, a title text and a list, each found by its id when
 * bind runs.
 */
public final class ActivityStatementFrequencyBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Declared as a plain TextView, so any TextView subclass under tv_title binds; a view that is
     * not a TextView fails the cast in bind.
     */
    public final android.widget.TextView tvTitle;
    public final androidx.recyclerview.widget.RecyclerView rvStatementFrequency;

    private ActivityStatementFrequencyBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvStatementFrequency) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.rvStatementFrequency = rvStatementFrequency;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout attributes are not
     * turned into layout params and nothing is attached.
     */
    public static ActivityStatementFrequencyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStatementFrequencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_statement_frequency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStatementFrequencyBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the three lookups run in field order; a
        // missing id leaves its field null without an error.
        return new ActivityStatementFrequencyBinding((android.widget.LinearLayout) rootView,
                (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar),
                (android.widget.TextView) rootView.findViewById(R.id.tv_title),
                (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_statement_frequency));
    }
}

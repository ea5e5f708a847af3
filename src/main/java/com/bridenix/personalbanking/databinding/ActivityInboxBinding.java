/*
 * Binding of layout/activity_inbox, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Wraps activity_inbox: a LinearLayout root and seven views found by id. These are the back icon,
 * the content frame, the notification alerts tabs, the toolbar, and the edit, mark-as-read and
 * select-all text views. bind performs every lookup once, so screens reach the views through the
 * public fields.
 */
public final class ActivityInboxBinding {
    /**
     * Types are fully qualified here instead of imported; each field still has the type of the
     * view under its id.
     */
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView back;
    public final android.widget.FrameLayout content;
    public final com.google.android.material.tabs.TabLayout notificationAlertsTab;
    public final androidx.appcompat.widget.Toolbar toolbarInbox;
    public final com.bridenix.personalbanking.common.widgets.PbTextView tvEdit;
    public final com.bridenix.personalbanking.common.widgets.PbTextView tvMarkAsRead;
    public final com.bridenix.personalbanking.common.widgets.PbTextView tvSelectAll;

    private ActivityInboxBinding(android.widget.LinearLayout rootView, android.widget.ImageView back, android.widget.FrameLayout content, com.google.android.material.tabs.TabLayout notificationAlertsTab, androidx.appcompat.widget.Toolbar toolbarInbox, com.bridenix.personalbanking.common.widgets.PbTextView tvEdit, com.bridenix.personalbanking.common.widgets.PbTextView tvMarkAsRead, com.bridenix.personalbanking.common.widgets.PbTextView tvSelectAll) {
        this.rootView = rootView;
        this.back = back;
        this.content = content;
        this.notificationAlertsTab = notificationAlertsTab;
        this.toolbarInbox = toolbarInbox;
        this.tvEdit = tvEdit;
        this.tvMarkAsRead = tvMarkAsRead;
        this.tvSelectAll = tvSelectAll;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater does not turn the root's layout_ attributes into
     * LayoutParams; a caller that needs them must use the three-argument overload.
     */
    public static ActivityInboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached so that the returned view is the layout's root. When attachToParent is
     * true, parent must be non-null for addView.
     */
    public static ActivityInboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInboxBinding bind(View rootView) {
        // Field names are the camelCase form of the snake_case ids, e.g. notification_alerts_tab
        // becomes notificationAlertsTab and tv_mark_as_read becomes tvMarkAsRead. Each cast throws
        // ClassCastException if the view found has another type.
        return new ActivityInboxBinding((android.widget.LinearLayout) rootView,
                (android.widget.ImageView) rootView.findViewById(R.id.back),
                (android.widget.FrameLayout) rootView.findViewById(R.id.content),
                (com.google.android.material.tabs.TabLayout) rootView.findViewById(R.id.notification_alerts_tab),
                (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar_inbox),
                (com.bridenix.personalbanking.common.widgets.PbTextView) rootView.findViewById(R.id.tv_edit),
                (com.bridenix.personalbanking.common.widgets.PbTextView) rootView.findViewById(R.id.tv_mark_as_read),
                (com.bridenix.personalbanking.common.widgets.PbTextView) rootView.findViewById(R.id.tv_select_all));
    }
}

/*
 * Binding of layout/screen_contact_us, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Binds the contact-us screen: a toolbar, then rows for the call centre, calls from outside the
 * UAE and e-mail, a relationship manager title and three more rows, each row exposed as a
 * LinearLayout field beside a TextView field.
 */
public final class ScreenContactUsBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Each view* LinearLayout is bound separately from the TextView that follows it, so a caller
     * can change the LinearLayout, such as its visibility, apart from the text.
     */
    public final android.widget.LinearLayout viewCallCenter;
    public final android.widget.TextView callCenter;
    public final android.widget.LinearLayout viewCallOutsideUae;
    public final android.widget.TextView callFromOutsideUae;
    public final android.widget.LinearLayout viewEmailFab;
    public final android.widget.TextView emailFab;
    public final android.widget.TextView contactRelationManagerTitle;
    public final android.widget.LinearLayout viewRmName;
    public final android.widget.TextView rmName;
    public final android.widget.LinearLayout viewRmCall;
    public final android.widget.TextView rmCall;
    public final android.widget.LinearLayout viewRmEmail;
    public final android.widget.TextView rmEmail;

    /**
     * All fifteen arguments are positional and many share a type, so bind must pass them in this
     * same order; swapping two TextViews or two LinearLayouts still compiles but ties a field to
     * the wrong view.
     */
    private ScreenContactUsBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout viewCallCenter, android.widget.TextView callCenter, android.widget.LinearLayout viewCallOutsideUae, android.widget.TextView callFromOutsideUae, android.widget.LinearLayout viewEmailFab, android.widget.TextView emailFab, android.widget.TextView contactRelationManagerTitle, android.widget.LinearLayout viewRmName, android.widget.TextView rmName, android.widget.LinearLayout viewRmCall, android.widget.TextView rmCall, android.widget.LinearLayout viewRmEmail, android.widget.TextView rmEmail) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewCallCenter = viewCallCenter;
        this.callCenter = callCenter;
        this.viewCallOutsideUae = viewCallOutsideUae;
        this.callFromOutsideUae = callFromOutsideUae;
        this.viewEmailFab = viewEmailFab;
        this.emailFab = emailFab;
        this.contactRelationManagerTitle = contactRelationManagerTitle;
        this.viewRmName = viewRmName;
        this.rmName = rmName;
        this.viewRmCall = viewRmCall;
        this.rmCall = rmCall;
        this.viewRmEmail = viewRmEmail;
        this.rmEmail = rmEmail;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, leaving the caller to place getRoot, for
     * example with setContentView.
     */
    public static ScreenContactUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the screen's LinearLayout; with attachToParent set,
        // parent receives it through addView and must not be null.
        View root = inflater.inflate(R.layout.screen_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenContactUsBinding bind(View rootView) {
        // Each id is looked up from the root down and cast to its field's type; an id not found
        // gives null, which the cast lets through, and a view of another type throws
        // ClassCastException.
        return new ScreenContactUsBinding((android.widget.LinearLayout) rootView,
                (androidx.appcompat.widget.Toolbar) rootView.findViewById(R.id.toolbar),
                (android.widget.LinearLayout) rootView.findViewById(R.id.view_call_center),
                (android.widget.TextView) rootView.findViewById(R.id.call_center),
                (android.widget.LinearLayout) rootView.findViewById(R.id.view_call_outside_uae),
                (android.widget.TextView) rootView.findViewById(R.id.call_from_outside_uae),
                (android.widget.LinearLayout) rootView.findViewById(R.id.view_email_fab),
                (android.widget.TextView) rootView.findViewById(R.id.email_fab),
                (android.widget.TextView) rootView.findViewById(R.id.contact_relation_manager_title),
                (android.widget.LinearLayout) rootView.findViewById(R.id.view_rm_name),
                (android.widget.TextView) rootView.findViewById(R.id.rm_name),
                (android.widget.LinearLayout) rootView.findViewById(R.id.view_rm_call),
                (android.widget.TextView) rootView.findViewById(R.id.rm_call),
                (android.widget.LinearLayout) rootView.findViewById(R.id.view_rm_email),
                (android.widget.TextView) rootView.findViewById(R.id.rm_email));
    }
}

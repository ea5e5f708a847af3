/*
 * Binding of layout/layout_islamic_onboarding_toolbar (the toolbar included by the Islamic credit card onboarding hosts),
 * as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridenix.personalbanking.R;

/**
 * Binds the onboarding toolbar layout: its LinearLayout root with a heading text, two image views
 * and a cancel text, each looked up by id once in bind and kept final.
 */
public final class LayoutIslamicOnboardingToolbarBinding {
    private final LinearLayout rootView;
    public final TextView headingTV;
    public final ImageView saveBtnImg;
    public final ImageView cardScanner;
    public final TextView cancelTextView;

    private LayoutIslamicOnboardingToolbarBinding(LinearLayout rootView, TextView headingTV, ImageView saveBtnImg,
            ImageView cardScanner, TextView cancelTextView) {
        this.rootView = rootView;
        this.headingTV = headingTV;
        this.saveBtnImg = saveBtnImg;
        this.cardScanner = cardScanner;
        this.cancelTextView = cancelTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attaching; the caller must add
     * getRoot to a view tree itself.
     */
    public static LayoutIslamicOnboardingToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutIslamicOnboardingToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing true to the inflater would make it return parent instead of the inflated view,
        // so attachment is done by hand with addView after inflating.
        View root = inflater.inflate(R.layout.layout_islamic_onboarding_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutIslamicOnboardingToolbarBinding bind(View rootView) {
        // Each cast checks the found view's type, so an id used in the layout on a view of another
        // type throws ClassCastException here; null from an absent id passes through the cast.
        return new LayoutIslamicOnboardingToolbarBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.headingTV),
                (ImageView) rootView.findViewById(R.id.saveBtnImg),
                (ImageView) rootView.findViewById(R.id.cardScanner),
                (TextView) rootView.findViewById(R.id.cancelTextView));
    }
}

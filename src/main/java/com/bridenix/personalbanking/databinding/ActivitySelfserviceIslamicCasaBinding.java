/*
 * Binding of layout/activity_selfservice_islamic_casa, as the binding generator would write it. The screen that holds it is a
 * native shell, so no view of the layout is bound by code: the binding has its root only.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bridenix.personalbanking.R;

public final class ActivitySelfserviceIslamicCasaBinding {
    private final FrameLayout rootView;

    private ActivitySelfserviceIslamicCasaBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySelfserviceIslamicCasaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelfserviceIslamicCasaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_selfservice_islamic_casa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelfserviceIslamicCasaBinding bind(View rootView) {
        return new ActivitySelfserviceIslamicCasaBinding((FrameLayout) rootView);
    }
}

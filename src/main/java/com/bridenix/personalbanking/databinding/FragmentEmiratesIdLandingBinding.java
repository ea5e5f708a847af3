/*
 * Binding of layout/fragment_emirates_id_landing, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Holds the inflated landing layout's root and four views looked up by id; instances come only
 * from bind, directly or through either inflate, since the constructor is private.
 */
public final class FragmentEmiratesIdLandingBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView headerImage;
    public final android.widget.TextView headerTitleView;
    public final android.widget.TextView subHeaderTitleView;
    public final android.widget.Button scanEidButton;

    private FragmentEmiratesIdLandingBinding(android.widget.LinearLayout rootView, android.widget.ImageView headerImage, android.widget.TextView headerTitleView, android.widget.TextView subHeaderTitleView, android.widget.Button scanEidButton) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.headerTitleView = headerTitleView;
        this.subHeaderTitleView = subHeaderTitleView;
        this.scanEidButton = scanEidButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root view has no parent to take layout parameters from and
     * is attached nowhere.
     */
    public static FragmentEmiratesIdLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmiratesIdLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, passing parent only for layout parameters, so root is
        // the layout's own root rather than parent; attachToParent true needs a non-null parent,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_emirates_id_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmiratesIdLandingBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; findViewById
        // searches the root and its descendants, and a view not found leaves its field null.
        return new FragmentEmiratesIdLandingBinding((android.widget.LinearLayout) rootView,
                (android.widget.ImageView) rootView.findViewById(R.id.header_image),
                (android.widget.TextView) rootView.findViewById(R.id.header_title_view),
                (android.widget.TextView) rootView.findViewById(R.id.sub_header_title_view),
                (android.widget.Button) rootView.findViewById(R.id.scan_eid_button));
    }
}

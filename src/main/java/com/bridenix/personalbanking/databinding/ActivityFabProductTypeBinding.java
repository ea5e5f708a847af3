/*
 * Binding of layout/activity_fab_product_type (the conventional or Islamic product choice), as
 * the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.bridenix.personalbanking.R;

/**
 * Wraps activity_fab_product_type: its LinearLayout root, a radio group holding the conventional
 * and Islamic radio buttons, the products ViewPager2 and the toolbar. bind resolves each view once
 * by id, and the screen then reads the radio choice and fills the pager through these fields.
 */
public final class ActivityFabProductTypeBinding {
    private final LinearLayout rootView;
    /**
     * The radio group and both buttons are separate fields, so code can react to group changes and
     * still check or style a single button.
     */
    public final RadioGroup conventionalOrIslamicRadioGroup;
    public final RadioButton ntbConventionalRadio;
    public final RadioButton ntbIslamicRadio;
    public final ViewPager2 productsviewpager;
    public final Toolbar toolbar;

    private ActivityFabProductTypeBinding(LinearLayout rootView, RadioGroup conventionalOrIslamicRadioGroup,
            RadioButton ntbConventionalRadio, RadioButton ntbIslamicRadio, ViewPager2 productsviewpager, Toolbar toolbar) {
        this.rootView = rootView;
        this.conventionalOrIslamicRadioGroup = conventionalOrIslamicRadioGroup;
        this.ntbConventionalRadio = ntbConventionalRadio;
        this.ntbIslamicRadio = ntbIslamicRadio;
        this.productsviewpager = productsviewpager;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFabProductTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFabProductTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the new root. Attaching afterwards by hand requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fab_product_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFabProductTypeBinding bind(View rootView) {
        // Types are inferred from the constructor parameters, not cast explicitly: e.g.
        // ntb_islamic_radio resolves as a RadioButton, and a view of another type there throws
        // ClassCastException at this call. A root that is not a LinearLayout fails the same way.
        return new ActivityFabProductTypeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.conventional_or_islamic_radio_group),
                rootView.findViewById(R.id.ntb_conventional_radio), rootView.findViewById(R.id.ntb_islamic_radio),
                rootView.findViewById(R.id.productsviewpager), rootView.findViewById(R.id.toolbar));
    }
}

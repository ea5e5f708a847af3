/*
 * Data binding of layout/activity_fab_prepaid_card (the e-Dirham prepaid card introduction), as
 * the binding generator would write it: its root, the menu list and the two buttons.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.widgets.PbButton;

/**
 * Holds the views of activity_fab_prepaid_card: the RecyclerView for the menu list and the two
 * PbButtons. The root goes to the ViewDataBinding base. inflate creates the tree and bind looks up
 * the three views by their snake_case ids.
 */
public final class ActivityFabPrepaidCardBinding extends ViewDataBinding {
    public final RecyclerView adpayMenuList;
    public final PbButton letsStartButton;
    public final PbButton notNowButton;

    private ActivityFabPrepaidCardBinding(View root, RecyclerView adpayMenuList, PbButton letsStartButton, PbButton notNowButton) {
        super(root);
        this.adpayMenuList = adpayMenuList;
        this.letsStartButton = letsStartButton;
        this.notNowButton = notNowButton;
    }

    /**
     * This class has only the three-argument inflate. parent must be non-null when attachToParent
     * is true, since addView is called on it.
     */
    public static ActivityFabPrepaidCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's root, which bind needs; with true it
        // would return parent instead.
        View root = inflater.inflate(R.layout.activity_fab_prepaid_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFabPrepaidCardBinding bind(View root) {
        return new ActivityFabPrepaidCardBinding(root,
                (RecyclerView) root.findViewById(R.id.adpay_menu_list),
                (PbButton) root.findViewById(R.id.lets_start_button),
                (PbButton) root.findViewById(R.id.not_now_button));
    }
}

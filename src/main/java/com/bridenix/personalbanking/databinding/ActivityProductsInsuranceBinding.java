/*
 * Binding of layout/activity_products_insurance, as the binding generator would write it: its root and the views with ids.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bridenix.personalbanking.R;

/**
 * Keeps the LinearLayout root and seven views looked up by id in bind; every field is final and
 * set once in the private constructor, so the references cannot be swapped after binding.
 */
public final class ActivityProductsInsuranceBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.cardview.widget.CardView cvSubtitle;
    public final android.widget.FrameLayout flBack;
    public final androidx.recyclerview.widget.RecyclerView rvProducts;
    public final android.widget.LinearLayout sectionToolbar;
    /**
     * Unlike the bindings that treat toolbar_layout as an include, this field is the
     * CenteredTitleToolbarV2 view itself, found under the separate id toolbarLayout.
     */
    public final com.bridenix.personalbanking.common.widgets.CenteredTitleToolbarV2 toolbarLayout;
    public final com.bridenix.personalbanking.common.widgets.PbTextView toolbarTitle;
    public final com.bridenix.personalbanking.common.widgets.PbTextView tvSubtitle;

    /**
     * Arguments arrive in the order bind supplies them; swapping two parameters of the same type,
     * such as toolbarTitle and tvSubtitle or rootView and sectionToolbar, would still compile but
     * point each field at the other view.
     */
    private ActivityProductsInsuranceBinding(android.widget.LinearLayout rootView, androidx.cardview.widget.CardView cvSubtitle, android.widget.FrameLayout flBack, androidx.recyclerview.widget.RecyclerView rvProducts, android.widget.LinearLayout sectionToolbar, com.bridenix.personalbanking.common.widgets.CenteredTitleToolbarV2 toolbarLayout, com.bridenix.personalbanking.common.widgets.PbTextView toolbarTitle, com.bridenix.personalbanking.common.widgets.PbTextView tvSubtitle) {
        this.rootView = rootView;
        this.cvSubtitle = cvSubtitle;
        this.flBack = flBack;
        this.rvProducts = rvProducts;
        this.sectionToolbar = sectionToolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so no view is added anywhere and the caller must
     * attach the returned root itself.
     */
    public static ActivityProductsInsuranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductsInsuranceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_products_insurance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductsInsuranceBinding bind(View rootView) {
        // Each explicit cast throws ClassCastException if the view with that id has another type;
        // a missing id yields null for that field rather than an error, because findViewById
        // returns null and casting null succeeds.
        return new ActivityProductsInsuranceBinding((android.widget.LinearLayout) rootView,
                (androidx.cardview.widget.CardView) rootView.findViewById(R.id.cvSubtitle),
                (android.widget.FrameLayout) rootView.findViewById(R.id.flBack),
                (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rvProducts),
                (android.widget.LinearLayout) rootView.findViewById(R.id.sectionToolbar),
                (com.bridenix.personalbanking.common.widgets.CenteredTitleToolbarV2) rootView.findViewById(R.id.toolbarLayout),
                (com.bridenix.personalbanking.common.widgets.PbTextView) rootView.findViewById(R.id.toolbarTitle),
                (com.bridenix.personalbanking.common.widgets.PbTextView) rootView.findViewById(R.id.tvSubtitle));
    }
}

/*
 * Binding of layout/activity_uplift_keyfact_pdfviewer, as the binding generator would write it:
 * the included uplift toolbar and the PDF view.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.bridenix.personalbanking.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds the LinearLayout root, the uplift toolbar's nested binding and the PDF view; nothing in
 * this binding loads a document into that view.
 */
public final class ActivityUpliftKeyfactPdfviewerBinding {
    private final LinearLayout rootView;
    public final ToolbarBarUpliftBinding toolbarBarUplift;
    public final PDFView pdfView;

    private ActivityUpliftKeyfactPdfviewerBinding(LinearLayout rootView, ToolbarBarUpliftBinding toolbarBarUplift,
            PDFView pdfView) {
        this.rootView = rootView;
        this.toolbarBarUplift = toolbarBarUplift;
        this.pdfView = pdfView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so nothing is attached.
     */
    public static ActivityUpliftKeyfactPdfviewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpliftKeyfactPdfviewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_uplift_keyfact_pdfviewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpliftKeyfactPdfviewerBinding bind(View rootView) {
        // The root cast throws for a root that is not a LinearLayout; pdfView comes from the
        // generic findViewById, whose type is inferred as PDFView from the constructor parameter,
        // so another view type under id pdfView also throws ClassCastException.
        return new ActivityUpliftKeyfactPdfviewerBinding((LinearLayout) rootView,
                ToolbarBarUpliftBinding.bind(rootView.findViewById(R.id.toolbar_bar_uplift)),
                rootView.findViewById(R.id.pdfView));
    }
}

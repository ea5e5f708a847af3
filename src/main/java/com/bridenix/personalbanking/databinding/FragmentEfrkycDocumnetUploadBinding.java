/*
 * Binding of layout/fragment_efrkyc_documnet_upload, as the binding generator would write it: the
 * title, the document reader's scanner view, the scan instructions and the reader's feedback.
 */
package com.bridenix.personalbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridenix.personalbanking.R;
import com.fenvabex.mdr.scanner.MDRScannerView;

/**
 * Holds the LinearLayout root, the title text, the MDRScannerView and two texts for instructions
 * and feedback, all found once in bind.
 */
public final class FragmentEfrkycDocumnetUploadBinding {
    private final LinearLayout rootView;
    public final TextView tvToolabr;
    /**
     * The scanner view is only stored here; nothing in this binding starts, stops or configures
     * it.
     */
    public final MDRScannerView mdrKycScannerView;
    public final TextView tvKycDocInstructions;
    public final TextView tvKycFeedback;

    /**
     * tvToolabr, tvKycDocInstructions and tvKycFeedback share the TextView type, so a swapped
     * argument order in bind would compile yet bind the wrong text.
     */
    private FragmentEfrkycDocumnetUploadBinding(LinearLayout rootView, TextView tvToolabr,
            MDRScannerView mdrKycScannerView, TextView tvKycDocInstructions, TextView tvKycFeedback) {
        this.rootView = rootView;
        this.tvToolabr = tvToolabr;
        this.mdrKycScannerView = mdrKycScannerView;
        this.tvKycDocInstructions = tvKycDocInstructions;
        this.tvKycFeedback = tvKycFeedback;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEfrkycDocumnetUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEfrkycDocumnetUploadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_efrkyc_documnet_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEfrkycDocumnetUploadBinding bind(View rootView) {
        // Each lookup uses the generic findViewById, so its type is inferred from the matching
        // constructor parameter; a view of another type under that id throws ClassCastException,
        // and a missing id leaves the field null.
        return new FragmentEfrkycDocumnetUploadBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tv_toolabr),
                rootView.findViewById(R.id.mdr_kyc_scanner_view),
                rootView.findViewById(R.id.tv_kyc_doc_instructions),
                rootView.findViewById(R.id.tv_kyc_feedback));
    }
}

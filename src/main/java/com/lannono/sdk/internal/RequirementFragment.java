/*
 * Shows an information screen for one requirement type, chosen when the fragment is built and read
 * back once its view exists. newInstance stores the RequirementType in the arguments bundle.
 * onCreate looks for a SwipeInfoBottomSheet parent to use as the close callback. onViewCreated
 * finds five text views and fills them with either the bind strings or the default strings.
 * Closing is passed on only when such a parent was found, so outside that host the close button
 * does nothing.
 */
package com.lannono.sdk.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import callsign.api.LayoutIds;
import callsign.api.StringIds;
import callsign.api.ViewIds;

import com.appdynamics.eumagent.runtime.c_2;
import com.lannono.arocontroller.model.policy.requirements.RequirementType;

public class RequirementFragment extends Fragment {
    /**
     * onCreate casts a SwipeInfoBottomSheet parent to this type, so that host must implement
     * it.
     */
    interface RequirementCallback {
        void onClose();
    }

    private static final String ARG_REQUIREMENT_TYPE = "ARG_REQUIREMENT_TYPE";

    /**
     * Stays null unless the parent is a SwipeInfoBottomSheet, which is why onCloseClicked
     * checks it before each call.
     */
    @Nullable
    private RequirementCallback callback;

    private TextView titleView;
    private TextView subtitleView;
    private TextView detailView;
    private TextView hintView;
    private TextView footerView;

    /**
     * The type goes into the arguments bundle rather than a field because the framework restores
     * arguments when it re-creates the fragment.
     */
    public static RequirementFragment newInstance(@NonNull RequirementType type) {
        RequirementFragment fragment = new RequirementFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_REQUIREMENT_TYPE, type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment parentFragment = getParentFragment();
        // Any other parent, or no parent at all, leaves callback null.
        if (parentFragment instanceof SwipeInfoBottomSheet) {
            callback = (RequirementCallback) parentFragment;
        } else {
            SdkComponents.getInstance().getAuthMetadata();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.requirementInfo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageButton closeButton = view.findViewById(ViewIds.requirementClose);
        c_2.C(closeButton, this::onCloseClicked);

        titleView = view.findViewById(ViewIds.requirementTitle);
        subtitleView = view.findViewById(ViewIds.requirementSubtitle);
        detailView = view.findViewById(ViewIds.requirementDetail);
        hintView = view.findViewById(ViewIds.requirementHint);
        footerView = view.findViewById(ViewIds.requirementFooter);

        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance.
        RequirementType requirementType =
                (RequirementType) requireArguments().getSerializable(ARG_REQUIREMENT_TYPE);

        // Only BIND gets its own text. Every other type, and a missing entry that reads back as
        // null, falls back to the default strings.
        if (requirementType == RequirementType.BIND) {
            titleView.setText(getString(StringIds.bindTitle));
            subtitleView.setText(getString(StringIds.bindSubtitle));
            detailView.setText(getString(StringIds.bindDetail));
            hintView.setText(getString(StringIds.bindHint));
            footerView.setText(getString(StringIds.bindFooter));
        } else {
            titleView.setText(getString(StringIds.defaultTitle));
            subtitleView.setText(getString(StringIds.defaultSubtitle));
            detailView.setText(getString(StringIds.defaultDetail));
            hintView.setText(getString(StringIds.defaultHint));
            footerView.setText(getString(StringIds.defaultFooter));
        }
    }

    private void onCloseClicked(View v) {
        if (callback != null) {
            callback.onClose();
        }
    }
}

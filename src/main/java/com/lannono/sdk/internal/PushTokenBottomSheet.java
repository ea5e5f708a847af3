/*
 * Bottom sheet that asks the user to confirm or cancel and reports the choice to its host
 * activity. onAttach requires the context to implement PushTokenCallback. Each button calls its
 * callback method, sets confirmed and dismisses the sheet, and onDismiss then passes confirmed to
 * onDismissed. If the sheet is dismissed any other way, confirmed is still false and onDismissed
 * receives false.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callsign.api.LayoutIds;
import callsign.api.ViewIds;

import com.appdynamics.eumagent.runtime.c_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PushTokenBottomSheet extends BottomSheetDialogFragment {
    public interface PushTokenCallback {
        void onConfirm();
        void onCancel();
        void onDismissed(boolean confirmed);
    }
    /**
     * Used only to name the sheet in the attach error message.
     */
    private static final String TAG = "com.lannono.sdk.internal.setPushNotificationToken";
    private PushTokenCallback callback;
    /**
     * Both button handlers set this before dismiss, so onDismiss sees the new value when it calls
     * onDismissed.
     */
    private boolean confirmed = false;

    public static PushTokenBottomSheet newInstance() {
        return new PushTokenBottomSheet();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context without the callback fails at once, so callback is non-null
        // whenever the buttons or onDismiss run.
        if (context instanceof PushTokenCallback) {
            callback = (PushTokenCallback) context;
        } else {
            throw new IllegalStateException(TAG + " must be attached to an activity " +
                    "implementing CancelTransactionActivityCallback");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.pushTokenSheet, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        callback.onDismissed(confirmed);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View confirmButton = view.findViewById(ViewIds.sheetConfirm);
        View cancelButton = view.findViewById(ViewIds.sheetCancel);
        cancelButton.sendAccessibilityEvent(32768);

        c_2.C(confirmButton, this::onConfirmClicked);
        c_2.C(cancelButton, this::onCancelClicked);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Order matters: the callback is told first, then the flag is set, then dismiss leads to
     * onDismiss reading the flag.
     */
    private void onConfirmClicked(View v) {
        callback.onConfirm();
        confirmed = true;
        dismiss();
    }

    private void onCancelClicked(View v) {
        callback.onCancel();
        confirmed = false;
        dismiss();
    }
}

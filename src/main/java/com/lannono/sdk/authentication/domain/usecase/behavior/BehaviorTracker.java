package com.lannono.sdk.authentication.domain.usecase.behavior;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.LifecycleObserver;

import com.lannono.sdk.internal.DynamicData;

import ia.o_2;

/**
 * @exclude
 */
public interface BehaviorTracker extends LifecycleObserver {

    /**
     * Reports that the authentication has been cancelled.
     */
    void authenticationCancelled();

    /**
     * Initializes touch tracking.
     */
    void initTouch(int modelUid, int horizontalDpi, int verticalDpi, int sdkVersion);

    /**
     * @param event the touch event to record
     */
    void recordTouch(@NonNull MotionEvent event);

    /**
     * Stops tracking and returns the collected behavior data.
     *
     * @return source emitting the behavior data
     */
    @NonNull
    @UiThread
    o_2<DynamicData> stopAndGetData();

    /**
     * Callback for the behavior UI.
     */
    interface BehaviorUiCallback {

        /**
         * Shows or hides the behavior UI.
         *
         * @param show whether the behavior UI is shown
         */
        void showBehaviorUi(boolean show);

        /**
         * Enables or disables the controls.
         *
         * @param enabled whether the controls are enabled
         */
        void setControlUiEnabled(boolean enabled);
    }
}

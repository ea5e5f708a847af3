/*
 * Connects the behavior UI to a BehaviorDataCollector over the lifecycle. ON_START starts
 * collection with this tracker as callback, and the UI appears once onAllSensorsReadyOrTimedOut
 * fires. Touches are forwarded while collection runs. stopAndGetData hides the UI, stops the
 * collector and returns its data. ON_STOP releases the collector, and a cancelled authentication
 * restarts collection and re-enables the controls.
 */
package com.lannono.sdk.internal;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

import ia.o_2;

public class BehaviorTrackerImpl implements BehaviorTracker, SensorHub.Callback {

    @NonNull
    private final BehaviorTracker.BehaviorUiCallback behaviorUi;

    @NonNull
    private final BehaviorDataCollector timestampTracker;

    public BehaviorTrackerImpl(@NonNull BehaviorTracker.BehaviorUiCallback behaviorUi, @NonNull BehaviorDataCollector timestampTracker) {
        this.behaviorUi = behaviorUi;
        this.timestampTracker = timestampTracker;
    }

    @Override
    public void initTouch(int sdkViewX, int sdkViewY, int width, int height) {
        timestampTracker.setScreenInfo(sdkViewX, sdkViewY, width, height);
    }

    @Override
    public void authenticationCancelled() {
        timestampTracker.restart();
        behaviorUi.setControlUiEnabled(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Hands this tracker to the collector, which is how onAllSensorsReadyOrTimedOut can be
        // reached.
        timestampTracker.start(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        timestampTracker.release();
    }

    @Override
    public void onAllSensorsReadyOrTimedOut() {
        behaviorUi.showBehaviorUi(true);
    }

    @UiThread
    @NonNull
    @Override
    public o_2<DynamicData> stopAndGetData() {
        behaviorUi.showBehaviorUi(false);
        // collect follows stop, so it returns what was gathered up to this call.
        timestampTracker.stop();
        return timestampTracker.collect();
    }

    @Override
    public void recordTouch(@NonNull MotionEvent event) {
        timestampTracker.dispatchTouchEvent(event);
    }
}

/*
 * Signal task that reports whether the device has a screen lock set, as read from the request's
 * device state. collect records the boolean with the collector and then records the time it took
 * under the same name. call returns the same value without any timing.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class ScreenLockTask extends SignalTask {

    @NonNull
    private final TimingInfo timing;

    @NonNull private SignalRequest request;

    public ScreenLockTask(@NonNull SignalRequest request) {
        this.request = request;
        // The provider value read here is not used further.
        SignalProvider provider = ((SignalProvider.Holder) null).instance;
        this.timing = new TimingInfo();
    }

    @NonNull
    @Override
    public String getName() {
        return "screenLockSet";
    }

    @Override
    public void collect(@NonNull SignalCollector collector) {
        // Uptime is used because it only moves forward, so wall-clock changes cannot distort the
        // measured duration.
        timing.startTime = SystemClock.uptimeMillis();

        collector.putValue(BooleanValue.of(request.deviceState.isScreenLockSet()));

        collector.putDuration("screenLockSet", SystemClock.uptimeMillis() - timing.startTime);
    }

    @Override
    public Object call() throws Exception {
        return BooleanValue.of(request.deviceState.isScreenLockSet());
    }
}

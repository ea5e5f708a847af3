/*
 * Signal task that reports whether the device has a screen lock set, as read from the request's
 * device state. collect records the boolean with the collector and then records the time it took
 * under the same name. call returns the same value without any timing.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class ScreenLockTask extends DeviceAttributeCollector {

    @NonNull
    private final ElapsedTimer timing;

    @NonNull private ChannelDependencies request;

    public ScreenLockTask(@NonNull ChannelDependencies request) {
        this.request = request;
        // The provider value read here is not used further.
        SdkConfigHolder provider = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timing = new ElapsedTimer();
    }

    @NonNull
    @Override
    public String getKey() {
        return "screenLockSet";
    }

    @Override
    public void collect(@NonNull CollectionResponse collector) {
        // Uptime is used because it only moves forward, so wall-clock changes cannot distort the
        // measured duration.
        timing.startTime = SystemClock.uptimeMillis();

        collector.setValue(BooleanValue.fromBoolean(request.deviceSecurityCheck.isAvailable()));

        collector.putDuration("screenLockSet", SystemClock.uptimeMillis() - timing.startTime);
    }

    @Override
    public Object call() throws Exception {
        return BooleanValue.fromBoolean(request.deviceSecurityCheck.isAvailable());
    }
}

/*
 * Pairs the device's default time zone id with a timestamp from the injected source as a
 * DeviceTime, under the key deviceTime. call returns a new DeviceTime. collect builds another one
 * the same way and adds it to the collector, reading the zone and timestamp again each time.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.TimeZone;

public final class DeviceTimeTask extends DeviceAttributeCollector {
    @NonNull
    private final TimestampSource timestampSource;

    public DeviceTimeTask(@NonNull TimestampSource timestampSource) {
        this.timestampSource = timestampSource;
    }

    @Override
    public Object call() throws Exception {
        return new DeviceTime(
                TimeZone.getDefault().getID(),
                timestampSource.getTimestamp());
    }

    @Override
    @NonNull
    public String getKey() {
        return "deviceTime";
    }

    @Override
    public void collect(@NonNull CollectionResponse response) {
        DeviceTime deviceTime = new DeviceTime(
                TimeZone.getDefault().getID(),
                timestampSource.getTimestamp());

        response.setValue(deviceTime);
    }
}

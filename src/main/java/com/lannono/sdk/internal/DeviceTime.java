package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

import H5.a_2;
import H5.c_2;

/**
 * The device's time zone and clock at collection time.
 */
public final class DeviceTime implements JsonModel {
    @a_2
    @c_2("timezone")
    @NonNull
    public final String timezone;

    @a_2
    @c_2("timestamp")
    public final long timestamp;

    public DeviceTime(@NonNull String timezone, long timestamp) {
        this.timezone = timezone;
        this.timestamp = timestamp;
    }
}

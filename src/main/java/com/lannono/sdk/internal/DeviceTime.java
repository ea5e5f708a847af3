/*
 * Immutable Gson model that pairs a time zone string with a timestamp. The constructor sets both
 * fields once.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device's time zone and clock at collection time.
 */
public final class DeviceTime implements JsonModel {
    @Expose
    @SerializedName("timezone")
    @NonNull
    public final String timezone;

    /**
     * No unit is fixed here, so the value is serialized exactly as the constructor received it.
     */
    @Expose
    @SerializedName("timestamp")
    public final long timestamp;

    public DeviceTime(@NonNull String timezone, long timestamp) {
        this.timezone = timezone;
        this.timestamp = timestamp;
    }
}

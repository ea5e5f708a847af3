/*
 * Gson model pairing a timezone string with a timestamp, serialized under the keys timezone and
 * timestamp.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class TimezoneInfo implements JsonModel {

    @Expose
    @SerializedName("timezone")
    private String mTimezone;
    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    public TimezoneInfo(@NonNull final String timeZone, final long timestamp) {
        this.mTimezone = timeZone;
        this.mTimestamp = timestamp;
    }

    /**
     * Marked for test use only, so lint flags calls to these getters from production code.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public long getTimestamp() {
        return mTimestamp;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public String getTimezone() {
        return mTimezone;
    }
}

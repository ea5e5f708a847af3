package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class TimezoneInfo implements JsonModel {

    @a_2
    @c_2("timezone")
    private String mTimezone;
    @a_2
    @c_2("timestamp")
    private long mTimestamp;

    public TimezoneInfo(@NonNull final String timeZone, final long timestamp) {
        this.mTimezone = timeZone;
        this.mTimestamp = timestamp;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public long getTimestamp() {
        return mTimestamp;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public String getTimezone() {
        return mTimezone;
    }
}

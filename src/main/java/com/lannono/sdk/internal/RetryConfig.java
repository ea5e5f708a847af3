/*
 * Holds a retry interval and a type string, which Gson maps from the JSON keys retryInterval and
 * type; @Expose keeps both visible when Gson requires exposed fields.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class RetryConfig implements JsonModel {

    @Expose
    @SerializedName("retryInterval")
    long mRetryInterval;

    public void setRetryInterval(long retryInterval) {
        mRetryInterval = retryInterval;
    }

    public long getRetryInterval() {
        return mRetryInterval;
    }

    /**
     * Stays null when the JSON carries no type.
     */
    @Expose
    @SerializedName("type")
    @Nullable
    String mType;

    @Nullable
    public String getType() {
        return mType;
    }

    public void setType(@Nullable String type) {
        mType = type;
    }

}

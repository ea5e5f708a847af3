package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class RetryConfig implements JsonModel {

    @a_2
    @c_2("retryInterval")
    long mRetryInterval;

    public void setRetryInterval(long retryInterval) {
        mRetryInterval = retryInterval;
    }

    public long getRetryInterval() {
        return mRetryInterval;
    }

    @a_2
    @c_2("type")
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

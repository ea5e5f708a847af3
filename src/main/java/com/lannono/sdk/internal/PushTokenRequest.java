package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class PushTokenRequest implements JsonModel {
    @a_2
    @c_2 ("pushToken")
    @NonNull
    private final String mPushToken;

    public PushTokenRequest(@NonNull String pushToken) {
        mPushToken = pushToken;
    }
}

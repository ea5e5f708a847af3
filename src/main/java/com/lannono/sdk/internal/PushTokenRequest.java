/*
 * Carries a push token as a request body, which Gson writes under the key pushToken.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class PushTokenRequest implements JsonModel {
    @Expose
    @SerializedName ("pushToken")
    @NonNull
    private final String mPushToken;

    /**
     * The token is stored as given; the NonNull annotation documents the expectation but performs
     * no check.
     */
    public PushTokenRequest(@NonNull String pushToken) {
        mPushToken = pushToken;
    }
}

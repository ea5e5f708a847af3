/*
 * Gson model holding one pending transaction's id, which stays null when built with the
 * no-argument constructor or when the JSON has no "id" field.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

/** Represents a pending transaction. */
public class PendingTransaction implements JsonModel {

    public PendingTransaction() {}

    public PendingTransaction(@Nullable String id) {
        mId = id;
    }

    @SerializedName("id")
    @Nullable
    private String mId;

    @Nullable
    public String getId() {
        return mId;
    }
}

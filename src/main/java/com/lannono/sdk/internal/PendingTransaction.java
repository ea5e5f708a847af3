package com.lannono.sdk.internal;

import H5.c_2;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

/** Represents a pending transaction. */
public class PendingTransaction implements JsonModel {

    public PendingTransaction() {}

    public PendingTransaction(@Nullable String id) {
        mId = id;
    }

    @c_2("id")
    @Nullable
    private String mId;

    @Nullable
    public String getId() {
        return mId;
    }
}

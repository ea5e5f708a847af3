/*
 * The two flags FlagCollector resolves, the first and the second, as JSON values.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import com.lannono.sdk.common.data.network.model.JsonModel;

public final class FlagPair implements JsonModel {

    @Expose
    @NonNull
    public final BooleanValue first;

    @Expose
    @NonNull
    public final BooleanValue second;

    public FlagPair(@NonNull BooleanValue first, @NonNull BooleanValue second) {
        this.first = first;
        this.second = second;
    }
}

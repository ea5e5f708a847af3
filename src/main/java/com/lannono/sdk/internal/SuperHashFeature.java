/*
 * Gson model for one feature entry holding a name and a bit count; when the JSON lacks them,
 * feature stays null and bits stays zero.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

class SuperHashFeature implements JsonModel {

    @Nullable
    @SerializedName("feature")
    private String feature;

    @SerializedName("bits")
    private int bits;

    public int getBits() {
        return bits;
    }

    @Nullable
    public String getFeature() {
        return feature;
    }

    @Override
    @NonNull
    public String toString() {
        // The text labels the values mFeature and mBits, which differ from both the field names
        // and the JSON names.
        return "SuperHashFeature{"
                + "mFeature='" + feature + '\'' + ", mBits=" + bits + '}';
    }
}

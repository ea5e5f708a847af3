package com.lannono.sdk.internal;

import H5.c_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

class SuperHashFeature implements JsonModel {

    @Nullable
    @c_2("feature")
    private String feature;

    @c_2("bits")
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
        return "SuperHashFeature{"
                + "mFeature='" + feature + '\'' + ", mBits=" + bits + '}';
    }
}

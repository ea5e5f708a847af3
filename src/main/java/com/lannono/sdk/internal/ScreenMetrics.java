/*
 * Value object for one screen reading: pixel width and height, a density scale and a timestamp.
 * The four-argument constructor sets all of them once, and getters read them back. The no-arg
 * constructor leaves every value at zero.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ScreenMetrics implements JsonModel {

    @Expose
    @SerializedName("width")
    private int mScreenWidthPixels;
    @Expose
    @SerializedName("height")
    private int mScreenHeightPixels;
    @Expose
    @SerializedName("scale")
    private float mScreenDensity;
    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    public ScreenMetrics() {}

    /**
     * Stores the arguments without any checks, so zero or negative sizes are kept as given.
     */
    public ScreenMetrics(int widthPixels, int heightPixels, float density, long timestamp)
    {
        mScreenWidthPixels = widthPixels;
        mScreenHeightPixels = heightPixels;
        mScreenDensity = density;
        mTimestamp = timestamp;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public int getWidthPixels()
    {
        return mScreenWidthPixels;
    }

    @VisibleForTesting
    public long getTimestamp()
    {
        return mTimestamp;
    }

    @VisibleForTesting
    public int getHeightPixels()
    {
        return mScreenHeightPixels;
    }

    @VisibleForTesting
    public float getDensity()
    {
        return mScreenDensity;
    }
}

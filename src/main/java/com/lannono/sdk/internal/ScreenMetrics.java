/*
 * Value object for one screen reading: pixel width and height, a density scale and a timestamp.
 * The four-argument constructor sets all of them once, and getters read them back. The no-arg
 * constructor leaves every value at zero.
 */
package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ScreenMetrics implements JsonModel {

    @a_2
    @c_2("width")
    private int mScreenWidthPixels;
    @a_2
    @c_2("height")
    private int mScreenHeightPixels;
    @a_2
    @c_2("scale")
    private float mScreenDensity;
    @a_2
    @c_2("timestamp")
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

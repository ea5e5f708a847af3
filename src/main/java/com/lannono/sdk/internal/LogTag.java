/*
 * Computes LocationTracker's simple class name once, at class load, and shares it as a log tag.
 */
package com.lannono.sdk.internal;

public final class LogTag {
    private static final String TAG = LocationTracker.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}

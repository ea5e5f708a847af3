/*
 * Computes SensorSampler's simple class name once, at class load, and shares it as a log tag.
 */
package com.lannono.sdk.internal;

public final class SensorLog {
    public static final String TAG = SensorSampler.class.getSimpleName();
}

package com.lannono.sdk.internal;

/**
 * The clock the device time is read from.
 */
public interface TimestampSource {
    long getTimestamp();
}

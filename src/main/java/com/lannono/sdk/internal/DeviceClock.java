/*
 * One for the process, got through getAuthenticatorChallengeData (the locator's
 * createDataScienceRequestId): the device clock.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class DeviceClock implements TimestampSource {
    private static final DeviceClock INSTANCE = new DeviceClock();

    @NonNull
    public static DeviceClock getAuthenticatorChallengeData() {
        return INSTANCE;
    }

    // The device clock (CryptoNative's time source, the locator's createDataScienceRequestId).
    @Override
    public long getTimestamp() {
        return System.currentTimeMillis();
    }
}

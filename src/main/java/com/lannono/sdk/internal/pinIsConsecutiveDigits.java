/*
 * One for the process, got through getAuthenticatorChallengeData (the locator's
 * createDataScienceRequestId).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class pinIsConsecutiveDigits {
    private static final pinIsConsecutiveDigits INSTANCE = new pinIsConsecutiveDigits();

    @NonNull
    public static pinIsConsecutiveDigits getAuthenticatorChallengeData() {
        return INSTANCE;
    }
}

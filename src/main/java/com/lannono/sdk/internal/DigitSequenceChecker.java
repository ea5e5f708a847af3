/*
 * Gives access to a shared checker that reports a sequence length and looks for a digit sequence
 * in a token.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DigitSequenceChecker {

    @NonNull
    static DigitSequenceChecker getInstance() {
        // Returns the instance held in SystemEnvironment's holder, so every call sees the same
        // object.
        return SystemEnvironment.getId.getAuthenticatorChallengeData;
    }

    public Long getSequenceLength();

    /**
     * May return null.
     */
    @Nullable
    String findSequence(String token);
}

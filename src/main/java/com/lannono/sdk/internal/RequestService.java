/*
 * Declares string-keyed operations: a key/value call returning b_2, a String read and two boolean
 * checks.
 */
package com.lannono.sdk.internal;

import ia.b_2;

import org.jetbrains.annotations.NotNull;

public interface RequestService {

    @NotNull
    b_2 getAuthenticatorChallengeData(@NotNull String key, @NotNull String value);

    boolean getAuthenticatorChallengeData(@NotNull String key);

    String getDisplayName(@NotNull String key);

    boolean getDisplayName(@NotNull String key, @NotNull String value);
}

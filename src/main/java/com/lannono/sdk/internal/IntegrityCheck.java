/*
 * A check answering with a Boolean whether a hidden call gave back a number other than the one sent
 * (ReflectionCheck, and NonceVerifier's nonce round trip under the name NonceCheck).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.o_2;

public interface IntegrityCheck {
    @NonNull
    o_2<Boolean> check();
}

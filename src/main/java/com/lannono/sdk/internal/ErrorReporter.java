/*
 * The shared reporter PublicKeyIdProviderFactory tells when the key store or key pair generator
 * fails, before it throws IdProvider.ProviderException; nothing reads what it is told.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    @NonNull
    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void reportFailure() {
    }
}

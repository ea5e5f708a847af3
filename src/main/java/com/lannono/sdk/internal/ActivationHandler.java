/*
 * Handles an account's activation (the locator's createActivationHandler): the activation result
 * check, the secure storage, the tracker and the call tracer it works with.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class ActivationHandler {

    @NonNull
    public final ResultType resultType;
    @NonNull
    public final SecureStorage storage;
    @NonNull
    public final PendingRequest pendingRequest;
    @NonNull
    public final AuthMetadata authMetadata;

    public ActivationHandler(@NonNull ResultType resultType, @NonNull SecureStorage storage,
            @NonNull PendingRequest pendingRequest, @NonNull AuthMetadata authMetadata) {
        this.resultType = resultType;
        this.storage = storage;
        this.pendingRequest = pendingRequest;
        this.authMetadata = authMetadata;
    }
}

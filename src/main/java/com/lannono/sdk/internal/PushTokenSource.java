/*
 * The push-token source the policy result handler is built with (the locator's
 * createPolicyResultHandler): the context holder it reads from and the SDK's metadata.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class PushTokenSource {
    @NonNull
    public final ContextHolder store;
    @NonNull
    public final AuthMetadata metadata;

    public PushTokenSource(@NonNull ContextHolder store, @NonNull AuthMetadata metadata) {
        this.store = store;
        this.metadata = metadata;
    }
}

/*
 * Handles the pending requests of the SDK's tracker (the locator's createPendingRequestHandler):
 * the PendingRequest it works on.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class PendingRequestHandler {
    @NonNull
    public final PendingRequest pendingRequest;

    public PendingRequestHandler(@NonNull PendingRequest pendingRequest) {
        this.pendingRequest = pendingRequest;
    }
}

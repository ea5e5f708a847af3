package com.lannono.sdk.authentication;

import androidx.annotation.Nullable;

/**
 * A transaction waiting on the server for this user, as fetchPendingRequests hands it to the app:
 * the pending transaction's id.
 */
public final class PendingRequest {

    @Nullable
    private final String id;

    public PendingRequest(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getId() {
        return id;
    }
}

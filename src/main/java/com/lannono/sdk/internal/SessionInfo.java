/*
 * A failed request of a wait (AltMethodWaitHandler's eventSubject, which WaitFragment shows as a
 * dialog): the error, the message, and whether it was a poll or the request for an alternative
 * method. All three are non-null and set together at construction, and the public fields may be
 * reassigned later.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler;

public final class SessionInfo {
    @NonNull public SdkException logoUrl;
    @NonNull public String sessionId;
    @NonNull public AltMethodWaitHandler.WaitRequestType waitRequestType;

    public SessionInfo(@NonNull SdkException logoUrl,
                       @NonNull String sessionId,
                       @NonNull AltMethodWaitHandler.WaitRequestType waitRequestType) {
        this.logoUrl = logoUrl;
        this.sessionId = sessionId;
        this.waitRequestType = waitRequestType;
    }
}

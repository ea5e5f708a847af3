/*
 * Mutable holder for one session's logo, session id and wait request type. All three are non-null
 * and set together at construction, and the public fields may be reassigned later.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler;

public final class SessionInfo {
    @NonNull public LogoInfo logoUrl;
    @NonNull public String sessionId;
    @NonNull public AltMethodWaitHandler.WaitRequestType waitRequestType;

    public SessionInfo(@NonNull LogoInfo logoUrl,
                       @NonNull String sessionId,
                       @NonNull AltMethodWaitHandler.WaitRequestType waitRequestType) {
        this.logoUrl = logoUrl;
        this.sessionId = sessionId;
        this.waitRequestType = waitRequestType;
    }
}

/*
 * Where a registration's errors go (RegistrationFactory.createResult): its challenge data and the
 * authentication screen's coordinator.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class ErrorDetails {
    @NonNull
    public final ChallengeSource data;
    @NonNull
    public final CallsignError coordinator;

    public ErrorDetails(@NonNull ChallengeSource data, @NonNull CallsignError coordinator) {
        this.data = data;
        this.coordinator = coordinator;
    }
}

/*
 * The display-name handler the locator makes (createDisplayNameHandler): its challenge source and
 * the authentication screen's coordinator.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class getDisplayName {

    @NonNull
    public final getAuthenticatorChallengeData data;
    @NonNull
    public final CallsignError coordinator;

    public getDisplayName(@NonNull getAuthenticatorChallengeData data, @NonNull CallsignError coordinator) {
        this.data = data;
        this.coordinator = coordinator;
    }
}

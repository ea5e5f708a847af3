/*
 * The display-name handler the locator makes (createDisplayNameHandler): its challenge source and
 * the authentication screen's coordinator.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class DisplayNameHandler {

    @NonNull
    public final ChallengeSource data;
    @NonNull
    public final CallsignError coordinator;

    public DisplayNameHandler(@NonNull ChallengeSource data, @NonNull CallsignError coordinator) {
        this.data = data;
        this.coordinator = coordinator;
        this.getAuthenticatorChallengeData = data;
        this.getId = coordinator;
    }

    // The local requirement run's parts (SdkCore's local data collection and local authenticate
    // request, as AccountManager.startCollection renders them): the challenge source, whose planner
    // plans the run, the presenter the run's listener finishes, and the listener side that runs it.
    @NonNull
    public final ChallengeSource getAuthenticatorChallengeData;
    @NonNull
    public final CallsignRxSdk getId;
    @NonNull
    public final ResponseListener getDisplayValue = new ResponseListener();
}

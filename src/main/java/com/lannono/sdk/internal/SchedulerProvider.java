/*
 * The scheduler the SDK's network calls subscribe on (ActivationFlow, JsonApiClient,
 * UserDeviceService, PushTokenRegistrationState): the background scheduler of the SDK's
 * schedulers (SdkSchedulers).
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    @NonNull
    public static Scheduler io() {
        return new SdkSchedulers().getAuthenticatorChallengeData();
    }
}

/*
 * The schedulers the SDK's Rx work runs on (SdkSchedulers): the background scheduler work
 * subscribes on, which its callers (the locator's createRequirementSetup, ConnectionStatusChecker,
 * SensorTrackerConfigSensor) read as getAuthenticatorChallengeData, and the main scheduler results
 * are delivered on, which they read as getId.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import ia.n_2;
import io.reactivex.Scheduler;

public interface SchedulerSource {

    @NonNull
    n_2 getBackgroundScheduler();

    @NonNull
    n_2 getMainScheduler();

    /** The scheduler results are observed on. */
    @NonNull
    default Scheduler getId() {
        return getMainScheduler();
    }

    /** The scheduler background work subscribes on. */
    @NonNull
    default Scheduler getAuthenticatorChallengeData() {
        return getBackgroundScheduler();
    }
}

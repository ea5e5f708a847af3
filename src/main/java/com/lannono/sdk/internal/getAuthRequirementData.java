/*
 * The schedulers the SDK's Rx work runs on: getAuthenticatorChallengeData for background work
 * (subscribeOn), getId for delivering results (observeOn). Its callers are the locator
 * (createRequirementSetup), ConnectionStatusChecker and SensorTrackerConfigSensor.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

public interface getAuthRequirementData {

    /** The scheduler results are observed on. */
    @NonNull
    Scheduler getId();

    /** The scheduler background work subscribes on. */
    @NonNull
    Scheduler getAuthenticatorChallengeData();
}

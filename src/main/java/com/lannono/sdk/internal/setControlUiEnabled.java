/*
 * The SDK's schedulers: background work on RxJava's io scheduler, results on Android's main thread.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class setControlUiEnabled implements getAuthRequirementData {

    @NonNull
    @Override
    public Scheduler getId() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    @Override
    public Scheduler getAuthenticatorChallengeData() {
        return Schedulers.io();
    }
}

package com.lannono.sdk.internal;

import Ta.b_2;

import androidx.annotation.NonNull;

import ia.n_2;

import ka.a_2;

public final class SdkSchedulers implements SchedulerSource {
    @Override // com.lannono.sdk.internal.SchedulerSource
    @NonNull
    public final n_2 getBackgroundScheduler() {
        return b_2.b();
    }

    @Override // com.lannono.sdk.internal.SchedulerSource
    @NonNull
    public final n_2 getMainScheduler() {
        return a_2.a();
    }
}

/*
 * A registration's requests (RegistrationFactory.createIntervention): the service it sends them
 * through, the Gson it writes them with and the result check it applies.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public final class RegistrationRequest {
    @NonNull
    public final RequestApi api;
    @NonNull
    public final Gson gson;
    @NonNull
    public final ResultType resultType;

    public RegistrationRequest(@NonNull RequestApi api, @NonNull Gson gson, @NonNull ResultType resultType) {
        this.api = api;
        this.gson = gson;
        this.resultType = resultType;
    }
}

/*
 * Sends string queries to JsonQueryService and returns the text reply as an o_2<String>, passing
 * the ResultType up to CallsignSdkState. Each method wraps its argument in a new l_2 via a, passes
 * SchedulerProvider.io() to B, and swaps failures for an l-built error.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.l_2;

import ia.o_2;

public class JsonApiClient extends CallsignSdkState {
    @NonNull
    private final JsonQueryService service;

    public JsonApiClient(@NonNull final JsonQueryService callsignService,
                         @NonNull final ResultType serializer) {
        super(serializer);
        this.service = callsignService;
    }


    @NonNull
    public final o_2<String> fetchByToken(@NonNull final String token) {
        // Unlike fetchByName and fetchById, failures here are converted by
        // ActivityResponse.mapThrowable instead of SdkException.fromThrowable.
        return service.queryByToken(new l_2().a(token))
                .B(SchedulerProvider.io())
                .v(error -> o_2.l(ActivityResponse.mapThrowable(error)));
    }

    @NonNull
    public final o_2<String> fetchByName(@NonNull final String graphQuery) {
        return service.queryByName(new l_2().a(graphQuery))
                .B(SchedulerProvider.io())
                .v(error -> o_2.l(SdkException.fromThrowable(error)));
    }


    @NonNull
    public final o_2<String> fetchById(@NonNull final String profileGraphQuery) {
        return service.queryById(new l_2().a(profileGraphQuery))
                .B(SchedulerProvider.io())
                .v(error -> o_2.l(SdkException.fromThrowable(error)));
    }
}

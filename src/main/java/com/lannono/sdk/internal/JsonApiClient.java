/*
 * Sends string queries to JsonQueryService and returns the text reply as an o_2<String>, passing
 * the ResultType up to CallsignSdkState. Each method parses its argument with JsonParser, passes
 * SchedulerProvider.io() to B, and swaps failures for an l-built error.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.JsonParser;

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
        return service.queryByToken(JsonParser.parseString(token))
                .B(SchedulerProvider.io())
                .v(error -> o_2.l(ActivityResponse.mapThrowable(error)));
    }

    @NonNull
    public final o_2<String> fetchByName(@NonNull final String graphQuery) {
        return service.queryByName(JsonParser.parseString(graphQuery))
                .B(SchedulerProvider.io())
                .v(error -> o_2.l(SdkException.fromThrowable(error)));
    }


    @NonNull
    public final o_2<String> fetchById(@NonNull final String profileGraphQuery) {
        return service.queryById(JsonParser.parseString(profileGraphQuery))
                .B(SchedulerProvider.io())
                .v(error -> o_2.l(SdkException.fromThrowable(error)));
    }
}

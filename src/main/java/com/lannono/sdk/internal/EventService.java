/*
 * The event service (ChallengeVerifier's): posts an event envelope under the SDK key and returns the
 * raw response.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.Response;

public interface EventService {
    @AuthCode(value = 8006)
    @Headers("Content-Type: application/json")
    @POST("mo/v2/event/{sdkId}")
    ia.o_2<Response<String>> getDisplayValue(@Path("sdkId") @NonNull String str, @Body @NonNull Envelope<ChallengePayload> getemail);
}

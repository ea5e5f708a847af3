/*
 * Declares the single remote call that posts a wrapped request to the username availability path
 * and yields a wrapped AvailabilityResponse.
 */
package com.lannono.sdk.internal;

import com.google.gson.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UsernameService {
    @POST("mo/v1/username/available")
    ia.o_2<Response<AvailabilityResponse>> checkAvailability(@Body Envelope<JsonElement> request);
}

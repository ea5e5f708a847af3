/*
 * Declares a Retrofit endpoint that sends an Envelope body by HTTP PUT to mo/v1/actions under auth
 * code 8005 and returns the raw ResponseBody.
 */
package com.lannono.sdk.internal;

import ia.o_2;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import okhttp3.ResponseBody;

/**
 * Network interface for the authentication actions endpoint.
 */
public interface ActionRegistrationApi {

    @AuthCode(value = 8005)
    @PUT("mo/v1/actions")
    o_2<ResponseBody> getDisplayValue(
            @Body final Envelope actionRequest);
}

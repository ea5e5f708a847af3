/*
 * Declares a Retrofit call that sends a wrapped push token with HTTP PUT to the mo/v1/push/token
 * path.
 */
package com.lannono.sdk.internal;

import ia.o_2;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface PushTokenService {
    @PUT ("mo/v1/push/token")
    @AuthCode(value = 8004)
    o_2<Response<Void>> registerPushToken(@Body Envelope<PushTokenRequest> request);
}

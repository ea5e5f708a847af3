/*
 * Declares three Retrofit POST endpoints, init, kex1 and kex2, each sending a JSON body and
 * returning a String, all carrying the same fixed extra header and distinct auth codes 8001 to
 * 8003.
 */
package com.lannono.sdk.internal;

import com.google.gson.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface KeyExchangeApi {

    @Headers("cygnuMk: jolokmz")
    @POST("mo/v1/init")
    @AuthCode(value = 8001)
    ia.o_2<String> init(@Body JsonElement body);

    @Headers("cygnuMk: jolokmz")
    @POST("mo/v1/kex1")
    @AuthCode(value = 8002)
    ia.o_2<String> kex1(@Body JsonElement body);

    @Headers("cygnuMk: jolokmz")
    @POST("mo/v1/kex2")
    @AuthCode(value = 8003)
    ia.o_2<String> kex2(@Body JsonElement body);
}

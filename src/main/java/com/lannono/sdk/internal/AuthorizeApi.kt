/*
 * Declares a suspending Retrofit call to the OAuth authorize path. It returns the raw Response so
 * callers can check the status as well as the body.
 */
package com.lannono.sdk.internal

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.Response

internal interface AuthorizeApi {

    @GET("au/mobile-api/v1/oauth/authorize")
    suspend fun authorize(
        @Query("client_id") clientId: String,
        @Query("context") context: String,
        @Query("scope") scope: String = "openid",
        @Query("response_type") response: String = "code",
        @Query("redirect_uri") redirect: String = "https://www.auth.example",
        @Query("subscriber_id") subscriberId: String? = null,
        @Header("Cookie") cookie: String? = null
    ): Response<String>

    companion object {

    }
}

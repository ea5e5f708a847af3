/*
 * Declares a suspending Retrofit call to the OAuth authorize path. It returns the raw Response so
 * callers can check the status as well as the body.
 */
package com.lannono.sdk.internal

import ig.f
import ig.i_2
import ig.t_2
import retrofit2.Response

internal interface AuthorizeApi {

    @f("au/mobile-api/v1/oauth/authorize")
    suspend fun authorize(
        @t_2("client_id") clientId: String,
        @t_2("context") context: String,
        @t_2("scope") scope: String = "openid",
        @t_2("response_type") response: String = "code",
        @t_2("redirect_uri") redirect: String = "https://www.auth.example",
        @t_2("subscriber_id") subscriberId: String? = null,
        @i_2("Cookie") cookie: String? = null
    ): Response<String>

    companion object {

    }
}

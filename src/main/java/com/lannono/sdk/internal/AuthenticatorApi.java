/*
 * Declares a Retrofit GET on mo/v1/authenticator returning a Response that wraps a list of
 * Authenticator objects; Retrofit leaves the subscriber header out when its argument is null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.authentication.Authenticator;

import ia.o_2;

import retrofit2.http.GET;
import retrofit2.http.Header;

import java.util.List;

public interface AuthenticatorApi {

    @GET("mo/v1/authenticator")
    o_2<Response<List<Authenticator>>> getDisplayName(
            @Header("X-Callsign-SubscriberId") @Nullable final String subscriberGuid);
}

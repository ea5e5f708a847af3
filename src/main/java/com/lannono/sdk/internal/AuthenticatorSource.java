/*
 * Declares the call that lists the authenticators of a profile (AuthenticatorFetcher's responder):
 * the server answers with the profile's authenticators in a Response envelope.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.arocontroller.model.policy.authentication.Authenticator;

import ia.o_2;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthenticatorSource {

    @GET("mo/v1/authenticators")
    o_2<Response<List<Authenticator>>> getDisplayName(@NonNull @Query("profileName") String profileName);
}

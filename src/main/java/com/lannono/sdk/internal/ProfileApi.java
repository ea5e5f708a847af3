/*
 * Declares the subscriber profile calls. The profile is fetched from mo/v1/subscriber. Updating
 * and binding on the mo/v1 paths take a UserProfile envelope, while the v2 bind and update calls
 * under au/mobile-api/v1 take a ProfileTransaction envelope. Every change returns a
 * TransactionResult wrapped in Response. Each change except the first bind carries a
 * RequestCode.
 */
package com.lannono.sdk.internal;

import retrofit2.http.POST;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import ia.o_2;

import retrofit2.http.Body;
import retrofit2.http.GET;

public interface ProfileApi {
    /**
     * Retrieves subscriber profile.
     */
    @GET("mo/v1/subscriber")
    o_2<Response<UserProfile>> getProfile();

    @AuthCode(value = 8013)
    @POST("mo/v1/subscriber")
    o_2<Response<TransactionResult>> updateProfile(@Body Envelope<UserProfile> deviceProfile);

    /**
     * Unlike the other change calls, this bind has no RequestCode annotation.
     */
    @POST("mo/v1/subscriber/bind")
    o_2<Response<TransactionResult>> bindProfile(@Body Envelope<UserProfile> bindProfile);


    @AuthCode(value = 8008)
    @POST("au/mobile-api/v1/subscriber/bind/v2")
    o_2<Response<TransactionResult>> bindProfileV2(@Body @NonNull Envelope<ProfileTransaction> profileTransactionRequestEnvelope);

    @AuthCode(value = 8007)
    @POST("au/mobile-api/v1/subscriber/v2")
    o_2<Response<TransactionResult>> updateProfileV2(@Body @NonNull Envelope<ProfileTransaction> profileTransactionRequestEnvelope);
}

/*
 * Declares the subscriber profile calls. The profile is fetched from mo/v1/subscriber. Updating
 * and binding on the mo/v1 paths take a UserProfile envelope, while the v2 bind and update calls
 * under au/mobile-api/v1 take a ProfileTransaction envelope. Every change returns a
 * TransactionResult wrapped in ApiResponse. Each change except the first bind carries a
 * RequestCode.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import ia.o_2;

import ig.a_2;
import ig.f;

public interface ProfileApi {
    /**
     * Retrieves subscriber profile.
     */
    @f("mo/v1/subscriber")
    o_2<ApiResponse<UserProfile>> getProfile();

    @RequestCode(code = 8013)
    @ig.o_2("mo/v1/subscriber")
    o_2<ApiResponse<TransactionResult>> updateProfile(@a_2 RequestEnvelope<UserProfile> deviceProfile);

    /**
     * Unlike the other change calls, this bind has no RequestCode annotation.
     */
    @ig.o_2("mo/v1/subscriber/bind")
    o_2<ApiResponse<TransactionResult>> bindProfile(@a_2 RequestEnvelope<UserProfile> bindProfile);


    @RequestCode(code = 8008)
    @ig.o_2("au/mobile-api/v1/subscriber/bind/v2")
    o_2<ApiResponse<TransactionResult>> bindProfileV2(@a_2 @NonNull RequestEnvelope<ProfileTransaction> profileTransactionRequestEnvelope);

    @RequestCode(code = 8007)
    @ig.o_2("au/mobile-api/v1/subscriber/v2")
    o_2<ApiResponse<TransactionResult>> updateProfileV2(@a_2 @NonNull RequestEnvelope<ProfileTransaction> profileTransactionRequestEnvelope);
}

/*
 * The registration responses' service on the SDK's client (RegistrationFactory.createResult): a
 * wait requirement's poll and its request for an alternative method, each answered with the
 * requirements result the wait has reached.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ResponseApi {

    @GET("mo/v1/wait/{requestId}")
    ia.o_2<RequirementsCombinationResult> poll(
            @Path("requestId") @NonNull final String requestId,
            @Query("name") @NonNull final String requestName
    );

    @POST("mo/v1/wait/{requestId}/alternative")
    ia.o_2<RequirementsCombinationResult> requestAlternative(
            @Path("requestId") @NonNull final String requestId,
            @Query("name") @NonNull final String requestName
    );
}

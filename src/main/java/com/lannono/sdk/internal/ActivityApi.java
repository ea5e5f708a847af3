/*
 * Declares one GET-style call on mo/v1/activity that returns an ActivityResponse wrapped in
 * Response inside o_2. The subscriber id is tagged X-Callsign-SubscriberId, and the paging
 * values are tagged limit, before_date and after_date. Every argument may be null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.activityfeed.data.model.ActivityResponse;

import ia.o_2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ActivityApi {
    @GET("mo/v1/activity")
    o_2<Response<ActivityResponse>> getActivities(
            @Header("X-Callsign-SubscriberId") @Nullable String subscriberId,
            @Query("limit") @Nullable Integer limit,
            @Query("before_date") @Nullable Long beforeDate,
            @Query("after_date") @Nullable Long afterDate);
}

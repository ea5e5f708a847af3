/*
 * Declares one GET-style call on mo/v1/activity that returns an ActivityResponse wrapped in
 * ApiResponse inside o_2. The subscriber id is tagged X-Callsign-SubscriberId, and the paging
 * values are tagged limit, before_date and after_date. Every argument may be null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.activityfeed.data.model.ActivityResponse;

import ia.o_2;

import ig.f;
import ig.i_2;
import ig.t_2;

public interface ActivityApi {
    @f("mo/v1/activity")
    o_2<ApiResponse<ActivityResponse>> getActivities(
            @i_2("X-Callsign-SubscriberId") @Nullable String subscriberId,
            @t_2("limit") @Nullable Integer limit,
            @t_2("before_date") @Nullable Long beforeDate,
            @t_2("after_date") @Nullable Long afterDate);
}

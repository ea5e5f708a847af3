/*
 * The result of one requirement step, built by PendingRequirementStep: the step's id and data, how it ended,
 * and the reason, response and responses given with it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

import java.util.Map;

public final class InterventionResult<T> {
    @Nullable
    public final String id;
    @Nullable
    public final T data;
    @NonNull
    public final RequirementResultType resultType;
    @Nullable
    public final String reason;
    @Nullable
    public final String response;
    @Nullable
    public final Map<String, String> responses;

    InterventionResult(@Nullable String id, @Nullable T data, @NonNull RequirementResultType resultType,
                       @Nullable String reason, @Nullable String response,
                       @Nullable Map<String, String> responses) {
        this.id = id;
        this.data = data;
        this.resultType = resultType;
        this.reason = reason;
        this.response = response;
        this.responses = responses;
    }
}

/*
 * The locator's createMechanism: the pending values of one requirement step (the request's id and
 * the data it carries), from which every result of that step is built. While pendingData is null
 * no step is pending, and a result built then carries neither id nor data.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

import java.util.Map;

public final class PendingRequirementStep<T> {

    @Nullable
    public ValuePair<String, T> pendingData;

    @NonNull
    public Builder<T> withResult(@NonNull RequirementResultType resultType) {
        return new Builder<>(pendingData, resultType);
    }

    public static final class Builder<T> {
        @Nullable
        private final ValuePair<String, T> data;
        @NonNull
        private final RequirementResultType resultType;
        @Nullable
        private String reason;
        @Nullable
        private String response;
        @Nullable
        private Map<String, String> responses;

        Builder(@Nullable ValuePair<String, T> data, @NonNull RequirementResultType resultType) {
            this.data = data;
            this.resultType = resultType;
        }

        @NonNull
        public Builder<T> withReason(@Nullable String reason) {
            this.reason = reason;
            return this;
        }

        @NonNull
        public Builder<T> withResponse(@Nullable String response) {
            this.response = response;
            return this;
        }

        @NonNull
        public Builder<T> withResponses(@Nullable Map<String, String> responses) {
            this.responses = responses;
            return this;
        }

        @NonNull
        public InterventionResult<T> build() {
            return new InterventionResult<>(
                    data == null ? null : data.first,
                    data == null ? null : data.second,
                    resultType, reason, response, responses);
        }
    }
}

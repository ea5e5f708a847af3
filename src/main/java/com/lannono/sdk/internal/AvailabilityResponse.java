/*
 * Wraps the username availability state read from a JSON reply, with value-style equality on that
 * single field.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class AvailabilityResponse implements JsonModel {

    @SerializedName("state")
    @Expose
    @Nullable
    private final com.lannono.sdk.activation.UsernameAvailability mState;

    @VisibleForTesting(otherwise = 5)
    public AvailabilityResponse(@Nullable com.lannono.sdk.activation.UsernameAvailability state) {
        mState = state;
    }

    @Nullable
    public com.lannono.sdk.activation.UsernameAvailability getState() {
        return mState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AvailabilityResponse that = (AvailabilityResponse) o;

        // Compares with ==, so two responses are equal only when they hold the same state instance
        // or both hold null.
        return mState == that.mState;
    }

    @Override
    public int hashCode() {
        // A null state hashes to 0, matching the case where equals treats two null states as
        // equal.
        return mState != null ? mState.hashCode() : 0;
    }
}

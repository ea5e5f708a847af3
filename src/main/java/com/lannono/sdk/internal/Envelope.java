/*
 * Wraps an outgoing request payload, an optional state string and an optional transaction result
 * under a fixed one-entry schema list. Instances come only from Builder: its public fields are
 * set, then build() checks them. Every Envelope therefore carries a request, a transaction, or
 * both.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.common.data.network.model.JsonModel;

public class Envelope<T> implements JsonModel {

    @NonNull
    @Expose
    @SerializedName("schemas")
    private final String[] mSchemas;

    @Expose
    @SerializedName("request")
    private final @Nullable
    T mRequest;

    @Expose
    @SerializedName("state")
    private final @Nullable
    String mState;

    @Nullable
    @Expose
    @SerializedName("transaction")
    private final RequirementsCombinationResult mTransaction;

    private Envelope(
            @Nullable T request,
            @Nullable String state,
            @Nullable RequirementsCombinationResult transaction) {
        // Every envelope gets a new array that holds the same single schema identifier.
        mSchemas = new String[]{"urn:callsign:params:schemas:core:1.0:MinervaResponse"};
        mRequest = request;
        mState = state;
        mTransaction = transaction;
    }

    @Nullable
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public T getRequest() {
        return mRequest;
    }

    @Nullable
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public RequirementsCombinationResult getTransaction() {
        return mTransaction;
    }

    public static final class Builder<T> {
        @Nullable
        public T request;

        @Nullable
        public String state;

        @Nullable
        public RequirementsCombinationResult transaction;

        public final Envelope<T> build() {
            // Setting state alone is not enough: a builder with only state set throws, as does an
            // empty one. A builder with request set and transaction null passes.
            if (this.request == null && this.transaction == null) {
                throw new IllegalArgumentException("You should add request or transaction value.");
            }

            return new Envelope<>(
                    this.request,
                    this.state,
                    this.transaction);
        }
    }
}

/*
 * Wraps a payload with its verification result, state string and transaction. map swaps the
 * payload type while keeping the rest: it builds a new Response through the private no-arg
 * constructor and copies the references, not the values, of result, state and transaction. The
 * Extractor takes no argument, so it must supply the new payload by itself.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.common.data.network.model.ResponseResultType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response<T> implements JsonModel {

    @Nullable
    @Expose
    @SerializedName("response")
    private T mResponse;

    @Nullable
    @Expose
    @SerializedName("state")
    private String mState;

    @Nullable
    @Expose
    @SerializedName("result")
    private VerificationStatus mResult;

    @Nullable
    @Expose
    @SerializedName("transaction")
    private RequirementsCombinationResult mTransaction;

    private Response() {

    }

    /**
     * Always creates a VerificationStatus, even when type is null, so mResult is non-null for
     * instances built here.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public Response(@Nullable ResponseResultType type, int reason, @Nullable T response, @Nullable String state, @Nullable RequirementsCombinationResult transaction) {
        this.mResult = new VerificationStatus(type, reason);

        this.mResponse = response;
        this.mState = state;
        this.mTransaction = transaction;
    }

    @NonNull
    public <V> Response<V> map(@NonNull Extractor<T, V> extractor) {
        Response<V> newResponse = new Response<>();

        newResponse.mResult = this.mResult;
        newResponse.mState = this.mState;
        newResponse.mTransaction = this.mTransaction;
        newResponse.mResponse = extractor.extract();

        return newResponse;
    }

    @Nullable
    public RequirementsCombinationResult getTransaction() {
        return mTransaction;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public void setResultMessage(@Nullable String message){
        // Does nothing when no result is set, which the no-arg path can leave.
        if (mResult != null){
            mResult.setError(message);
        }
    }

    @Nullable
    public String getState() {
        return mState;
    }

    @Nullable
    public VerificationStatus getResult() {
        return mResult;
    }

    @Nullable
    public T getResponse() {
        return mResponse;
    }

    @Override
    public String toString() {
        return "Response{" +
                "mResult=" + mResult +
                ", mResponse=" + mResponse +
                ", mState='" + mState + '\'' +
                ", mTransaction=" + mTransaction +
                '}';
    }

    public interface Extractor<T, V> {
        @Nullable
        V extract();
    }
}

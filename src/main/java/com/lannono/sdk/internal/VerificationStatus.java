/*
 * Models a server result that Gson fills from the result, status, error, errorRef and errorDetails
 * keys, with a getter for each.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.common.data.network.model.ResponseResultType;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class VerificationStatus implements JsonModel {
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    VerificationStatus(@Nullable ResponseResultType result, int status) {
        this.mResult = result;
        this.mStatus = status;
    }

    @Expose
    @SerializedName ("error")
    @Nullable
    private String mError;

    @Expose
    @SerializedName ("errorRef")
    @Nullable
    private String mErrorRef;

    @Expose
    @SerializedName ("errorDetails")
    @Nullable
    private String[] mErrorDetails;

    @Expose
    @SerializedName ("result")
    @Nullable
    private final ResponseResultType mResult;

    @Expose
    @SerializedName ("status")
    private final int mStatus;

    @Nullable
    public ResponseResultType getResult() {
        return mResult;
    }

    @Nullable
    public String getError() {
        return mError;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public void setError(@Nullable String error) {
        this.mError = error;
    }

    @Nullable
    public String getErrorRef() {
        return mErrorRef;
    }

    @Nullable
    public String[] getErrorDetails() {
        // Returns the stored array itself, so a caller's changes to it show in this object.
        return mErrorDetails;
    }

    public int getStatus() {
        return mStatus;
    }

    @NotNull
    @Override
    public String toString() {
        // The label reads ResponseResult rather than the class name, and errorDetails prints
        // through Arrays.toString, which yields null for a null array.
        return "ResponseResult{" +
               "mResult=" + mResult +
               ", mStatus=" + mStatus +
               ", mError='" + mError + '\'' +
               ", mErrorRef='" + mErrorRef + '\'' +
               ", mErrorDetails='" + Arrays.toString(mErrorDetails) + '\'' +
               '}';
    }
}

/*
 * JSON model holding either a long value or an error string under the keys longValue and
 * errorValue; each factory sets one field and leaves the other null.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class LongValue implements JsonModel {
    @Expose
    @SerializedName("longValue")
    @Nullable
    private Long mValue;
    @Expose
    @SerializedName("errorValue")
    @Nullable
    private String mError;

    /**
     * A null Long gives an instance with both fields null.
     */
    public static LongValue getAuthenticatorChallengeData(Long l) {
        LongValue vs = new LongValue();
        vs.getDisplayValue(l);
        return vs;
    }

    @Nullable
    public Long getDisplayValue() {
        return this.mValue;
    }

    private void getDisplayValue(@Nullable Long l) {
        this.mValue = l;
    }

    /**
     * The otherwise value marks this getter for use in tests only.
     */
    @VisibleForTesting(otherwise = 5)
    @Nullable
    public String getAuthenticatorChallengeData() {
        return this.mError;
    }

    private void getDisplayValue(@Nullable String str) {
        this.mError = str;
    }

    public static LongValue AuthenticatorChallengeData(@NonNull String str) {
        LongValue vs = new LongValue();
        vs.getDisplayValue(str);
        return vs;
    }

    @Override
    @NonNull
    public String toString() {
        // The error is quoted even when null: getAuthenticatorChallengeData(5L) prints
        // LongValue{mValue=5, mError='null'}.
        return "LongValue{mValue=" + this.mValue + ", mError='" + this.mError + '\'' + '}';
    }
}

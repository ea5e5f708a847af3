/*
 * Holds either a string value or an error text, which Gson writes under stringValue and
 * errorValue. The ofValue and ofError factories each set one of the two and leave the other null.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class StringValue implements JsonModel {
    @Expose
    @SerializedName ("errorValue")
    @Nullable
    private String mError;

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    @Nullable
    public String getError() {
        return mError;
    }

    public void setError(@Nullable String error) {
        this.mError = error;
    }

    @Expose
    @SerializedName ("stringValue")
    @Nullable
    private String mValue;

    @Nullable
    public String getValue() {
        return mValue;
    }

    public void setValue(@Nullable String value) {
        this.mValue = value;
    }

    /**
     * A value and an error can still both be set later through the setters, since nothing clears
     * the other field.
     */
    public static StringValue ofValue(@NonNull String s) {
        final StringValue stringValue = new StringValue();
        stringValue.setValue(s);
        return stringValue;
    }

    public static StringValue ofError(@NonNull String s) {
        final StringValue stringValue = new StringValue();
        stringValue.setError(s);
        return stringValue;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the error is quoted, so a null value prints as null and a null error prints as
        // 'null'.
        return "StringValue{" +
                "mValue=" + mValue +
                ", mError='" + mError + '\'' +
                '}';
    }
}

/*
 * Holds a required string value with an optional nested Hierarchy of the same type. Together they
 * form a chain that Gson writes as nested objects under the value and subType keys, and the chain
 * ends where subType is null.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Hierarchy {
    @Expose @SerializedName("value") @NonNull private String mValue;
    @Expose @SerializedName("subType") @Nullable private Hierarchy mSubType;

    public Hierarchy(@NonNull String value, @Nullable Hierarchy subType) {
        mValue = value;
        mSubType = subType;
    }

    @Nullable public Hierarchy getSubType() {
        return mSubType;
    }

    @NonNull public String getValue() {
        return mValue;
    }
}

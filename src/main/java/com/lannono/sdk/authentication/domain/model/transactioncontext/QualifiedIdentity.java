/*
 * Pairs a namespace with an id so that an identifier is read within its namespace, and Gson writes
 * both under the namespace and id keys. It overrides neither equals nor hashCode, so two instances
 * holding equal strings are distinct map keys.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class QualifiedIdentity implements JsonModel{
    @Expose @SerializedName("namespace") @NonNull private String mNamespace;
    @Expose @SerializedName("id") @NonNull private String mId;

    public QualifiedIdentity(@NonNull String namespace, @NonNull String id) {
        mNamespace = namespace;
        mId = id;
    }

    @NonNull
    public String getId() {
        return mId;
    }

    @NonNull
    public String getNamespace() {
        return mNamespace;
    }
}

/*
 * Carries the context of one transaction, meaning tenant, user, transaction and external session
 * ids, two string maps and a timestamp, as a mutable model for Gson. Callers fill it through the
 * six-argument constructor or the setters, while Gson can fill every @Expose field after calling
 * the no-argument constructor. mAdditionalContext has no setter and no constructor parameter, so
 * only deserialised JSON gives it a value. The unified user id and the transaction type sit beside
 * the JSON fields without @Expose and are read and written only through their getters and setters.
 */
package com.lannono.arocontroller.model.policy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.Map;

public class Metadata implements JsonModel {

    @Expose
    @SerializedName("tenantId")
    @Nullable
    private String mTenantId;

    @Expose
    @SerializedName("userId")
    @Nullable
    private String mUserId;

    @Expose
    @SerializedName("transactionId")
    @Nullable
    private String mTransactionId;

    @Expose
    @SerializedName("externalSessionId")
    @Nullable
    private String mExternalSessionId;


    @Expose
    @SerializedName("additionalMetadata")
    @Nullable
    private Map<String, String> mAdditionalMetadata;

    /**
     * A primitive, so it reads 0 when neither the constructor nor the JSON provides a value.
     */
    @Expose
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * No setter or constructor parameter reaches this field, so getAdditionalContext returns null
     * unless Gson filled it.
     */
    @Expose
    @SerializedName("additionalContext")
    private Map<String, String> mAdditionalContext;


    // non serialized fields
    @Nullable
    private transient String mUnifiedUserId = null;
    /**
     * Every instance starts with REPORTING; because a no-argument constructor exists, Gson runs
     * this initialiser as well, so deserialised objects start with it too.
     */
    @NonNull
    private String mTransactionType = "REPORTING";

    public Metadata() {

    }

    /**
     * Leaves the additional context, unified user id and transaction type at their defaults.
     */
    public Metadata(
            @Nullable String tenantId,
            @Nullable String userId,
            @Nullable String transactionId,
            @Nullable String externalSessionId,
            @Nullable Map<String, String> additionalMetadata,
            long timestamp
    ) {
        mTenantId = tenantId;
        mUserId = userId;
        mTransactionId = transactionId;
        mExternalSessionId = externalSessionId;
        mAdditionalMetadata = additionalMetadata;
        mTimestamp = timestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalContext() {
        return mAdditionalContext;
    }

    @Nullable
    public Map<String, String> getAdditionalMetadata() {
        return mAdditionalMetadata;
    }

    @Nullable
    public String getExternalSessionId() {
        return mExternalSessionId;
    }

    @Nullable
    public String getTenantId() {
        return mTenantId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    @Nullable
    public String getTransactionId() {
        return mTransactionId;
    }

    @NonNull
    public String getTransactionType() {
        return mTransactionType;
    }


    @Nullable
    public String getUnifiedUserId() {
        return mUnifiedUserId;
    }

    @Nullable
    public String getUserId() {
        return mUserId;
    }

    /**
     * The map is stored by reference, so later changes the caller makes to it show up in this
     * object.
     */
    public void setAdditionalMetadata(@Nullable Map<String, String> mAdditionalMetadata) {
        this.mAdditionalMetadata = mAdditionalMetadata;
    }

    public void setExternalSessionId(@Nullable String mExternalSessionId) {
        this.mExternalSessionId = mExternalSessionId;
    }

    public void setTenantId(@Nullable String mTenantId) {
        this.mTenantId = mTenantId;
    }

    public void setTransactionId(@Nullable String mTransactionId) {
        this.mTransactionId = mTransactionId;
    }

    public void setTransactionType(@NonNull String mTransactionType) {
        this.mTransactionType = mTransactionType;
    }

    public void setUnifiedUserId(@Nullable String mUnifiedUserId) {
        this.mUnifiedUserId = mUnifiedUserId;
    }

    public void setUserId(@Nullable String mUserId) {
        this.mUserId = mUserId;
    }
}

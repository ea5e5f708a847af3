/*
 * The details a host app may give with a request (transaction context, channel, ids, service,
 * segment, tags and the additional maps), serialized under the same JSON names as
 * TransactionRequest. TransactionDetails extends it with the transaction type and user name, and a
 * profile transaction carries it as "transaction". The Builder makes an instance with every detail
 * left out.
 */
package com.lannono.sdk.authentication.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;
import java.util.Map;

/**
 * Holds the request details as final, nullable fields, each serialized under the name on its
 * annotation. In code, the protected constructor sets every field, so the values are fixed when an
 * instance is made, and a subclass such as TransactionDetails supplies them through super. Within
 * this class, Builder offers only buildRequest, which passes null for every parameter.
 */
public class RequestDetails implements JsonModel {
    @Expose
    @SerializedName("context")
    @Nullable
    private final TransactionContext mTransactionContext;
    @Expose
    @SerializedName("transactionChannel")
    @Nullable
    private final String mTransactionChannel;
    @Expose
    @SerializedName("transactionId")
    @Nullable
    private final String mTransactionId;
    @Expose
    @SerializedName("externalSessionId")
    @Nullable
    private final String mExternalSessionId;
    @Expose
    @SerializedName("service")
    @Nullable
    private final String mService;
    @Expose
    @SerializedName("segment")
    @Nullable
    private final String mSegment;
    @Expose
    @SerializedName("transactionTags")
    @Nullable
    private final List<String> mTransactionTags;
    @Expose
    @SerializedName("additionalMetadata")
    @Nullable
    private final Map<String, String> mAdditionalMetadata;
    @Expose
    @SerializedName("additionalTransactionInformation")
    @Nullable
    private final Map<String, String> mAdditionalTransactionInformation;
    @Expose
    @SerializedName("additionalContext")
    @Nullable
    private final Map<String, String> mAdditionalContext;

    /**
     * Protected, so only subclasses and code in this package can create instances with values; the
     * parameters map one to one, in the same order, onto the fields above.
     */
    protected RequestDetails(@Nullable TransactionContext transactionContext,
                             @Nullable String transactionChannel,
                             @Nullable String transactionId,
                             @Nullable String externalSessionId,
                             @Nullable String service,
                             @Nullable String segment,
                             @Nullable List<String> transactionTags,
                             @Nullable Map<String, String> additionalMetadata,
                             @Nullable Map<String, String> additionalTransactionInformation,
                             @Nullable Map<String, String> additionalContext) {
        // Each argument is kept as given, with no null check and no copy; null means the detail is
        // left out.
        mTransactionContext = transactionContext;
        mTransactionChannel = transactionChannel;
        mTransactionId = transactionId;
        mExternalSessionId = externalSessionId;
        mService = service;
        mSegment = segment;
        // The list and the three maps are stored by reference, so a caller that changes them after
        // construction changes what the getters return and what is later serialized.
        mTransactionTags = transactionTags;
        mAdditionalMetadata = additionalMetadata;
        mAdditionalTransactionInformation = additionalTransactionInformation;
        mAdditionalContext = additionalContext;
    }

    @Nullable
    public TransactionContext getTransactionContext() {
        return mTransactionContext;
    }

    @Nullable
    public String getTransactionChannel() {
        return mTransactionChannel;
    }

    @Nullable
    public String getTransactionId() {
        return mTransactionId;
    }

    @Nullable
    public String getExternalSessionId() {
        return mExternalSessionId;
    }

    @Nullable
    public String getService() {
        return mService;
    }

    @Nullable
    public String getSegment() {
        return mSegment;
    }

    /**
     * Returns the stored list itself; a caller that must not affect this request should copy it
     * before changing it.
     */
    @Nullable
    public List<String> getTransactionTags() {
        return mTransactionTags;
    }

    /**
     * Like the other map getters, returns the stored map, or null when none was given.
     */
    @Nullable
    public Map<String, String> getAdditionalMetadata() {
        return mAdditionalMetadata;
    }

    @Nullable
    public Map<String, String> getAdditionalTransactionInformation() {
        return mAdditionalTransactionInformation;
    }

    @Nullable
    public Map<String, String> getAdditionalContext() {
        return mAdditionalContext;
    }

    /**
     * Has no setters, so its result always has every field null.
     */
    public static class Builder {
        @NonNull
        public RequestDetails buildRequest() {
            // Ten nulls, one per constructor parameter, from transaction context through
            // additional context; each call makes a new object.
            return new RequestDetails(null, null, null, null, null, null, null, null, null, null);
        }
    }
}

/*
 * Request details for a transaction, extended with a required transaction type and an optional
 * user name and exposed as a JsonModel. The constructor is private, so instances come only from
 * the two static factories. fromDetails copies every field of a RequestDetails and builds a
 * default one when none is given; fromRequest copies the same fields out of a TransactionRequest.
 * Both reject a missing or empty type before building. After that, setTransactionType can replace
 * the type and withUserName can attach a user name by chaining.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.authentication.domain.model.TransactionRequest;
import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;
import java.util.Map;

/**
 * A data model holding the transaction type, an optional user name and the
 * request details of a transaction.
 */
public final class TransactionDetails extends RequestDetails implements JsonModel {
    @Expose
    @SerializedName("username")
    @Nullable
    private String mUserName;

    @Expose
    @SerializedName("transactionType")
    @NonNull
    private String mTransactionType;

    @NonNull
    public final TransactionDetails withUserName(@NonNull final String userName) {
        this.mUserName = userName;
        return this;
    }

    @NonNull
    public final String getTransactionType() {
        return mTransactionType;
    }

    @Nullable
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public final String getUserName() {
        return mUserName;
    }

    /**
     * There is no emptiness check here, so the factories' non-empty rule holds only until this
     * setter is called with an empty string.
     */
    public final void setTransactionType(@NonNull final String transactionType) {
        this.mTransactionType = transactionType;
    }

    private TransactionDetails(@NonNull final String transactionType,
                               @Nullable final String transactionChannel,
                               @Nullable final String transactionId,
                               @Nullable final String externalSessionId,
                               @Nullable final String service,
                               @Nullable final String segment,
                               @Nullable final List<String> transactionTags,
                               @Nullable final Map<String, String> additionalMetadata,
                               @Nullable final Map<String, String> additionalTransactionInformation,
                               @Nullable final TransactionContext transactionContext,
                               @Nullable final Map<String, String> additionalContext) {
        // The superclass takes the fields in its own order, with the transaction context first,
        // whereas this constructor receives it near the end.
        super(transactionContext,
                transactionChannel,
                transactionId,
                externalSessionId,
                service,
                segment,
                transactionTags,
                additionalMetadata,
                additionalTransactionInformation,
                additionalContext);

        this.mTransactionType = transactionType;
    }

    @NonNull
    public static TransactionDetails fromDetails(@NonNull final String transactionType,
                                                 @Nullable RequestDetails requestDetails) {
        // A null type fails here with a NullPointerException from isEmpty and an empty one with
        // IllegalArgumentException. A blank string such as " " passes.
        if (transactionType.isEmpty()) {
            throw new IllegalArgumentException("Transaction type is mandatory");
        }

        // Without request details, every copied field comes from a RequestDetails built with no
        // builder settings.
        if (requestDetails == null) {
            requestDetails = new RequestDetails.Builder().buildRequest();
        }

        return new TransactionDetails(transactionType,
                requestDetails.getTransactionChannel(),
                requestDetails.getTransactionId(),
                requestDetails.getExternalSessionId(),
                requestDetails.getService(),
                requestDetails.getSegment(),
                requestDetails.getTransactionTags(),
                requestDetails.getAdditionalMetadata(),
                requestDetails.getAdditionalTransactionInformation(),
                requestDetails.getTransactionContext(),
                requestDetails.getAdditionalContext());
    }

    @NonNull
    public static TransactionDetails fromRequest(@NonNull final TransactionRequest transactionRequest) {
        final String transactionType = transactionRequest.getTransactionType();
        // Unlike fromDetails, a null type is checked explicitly and gives the same
        // IllegalArgumentException as an empty one.
        if (transactionType == null || transactionType.isEmpty()) {
            throw new IllegalArgumentException("Transaction type is mandatory");
        }

        return new TransactionDetails(transactionType,
                transactionRequest.getTransactionChannel(),
                transactionRequest.getTransactionId(),
                transactionRequest.getExternalSessionId(),
                transactionRequest.getService(),
                transactionRequest.getSegment(),
                transactionRequest.getTransactionTags(),
                transactionRequest.getAdditionalMetadata(),
                transactionRequest.getAdditionalTransactionInformation(),
                transactionRequest.getTransactionContext(),
                transactionRequest.getAdditionalContext());
    }
}

/*
 * Gson model of a response that carries pending transactions under the JSON key
 * "pendingTransactions"; the list is stored as given and is null when the key is absent.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

public class PendingTransactionsResponse implements JsonModel {
    @VisibleForTesting(otherwise = 5)
    public PendingTransactionsResponse(@Nullable List<PendingTransaction> transactions) {
        // The list reference is kept without copying, so the caller and this object share the same
        // list.
        this.mTransactions = transactions;
    }

    @SerializedName("pendingTransactions")
    @Nullable
    private final List<PendingTransaction> mTransactions;

    @Nullable
    public List<PendingTransaction> getTransactions() {
        return mTransactions;
    }

}

package com.lannono.sdk.internal;

import H5.c_2;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

public class PendingTransactionsResponse implements JsonModel {
    @VisibleForTesting(otherwise = 5)
    public PendingTransactionsResponse(@Nullable List<PendingTransaction> transactions) {
        this.mTransactions = transactions;
    }

    @c_2("pendingTransactions")
    @Nullable
    private final List<PendingTransaction> mTransactions;

    @Nullable
    public List<PendingTransaction> getTransactions() {
        return mTransactions;
    }

}

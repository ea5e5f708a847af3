package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import ig.a_2;
import ig.f;
import ig.i_2;
import ig.o_2;
import ig.t_2;

/**
 * Network interface for the authentication transactions.
 */
public interface TransactionApi {

    @AuthCode(value = 8009)
    @o_2("mo/v1/mtg")
    ia.o_2<ApiResponse<TransactionResult>> submitTransaction(@a_2 final ActionRequest<TransactionDetails> transactionDetailsActionRequest);

    @AuthCode(value = 8011)
    @f("mo/v1/transaction/pending")
    ia.o_2<ApiResponse<PendingTransactionsResponse>> getPendingTransactions(
            @i_2("X-Callsign-SubscriberId") @Nullable final String subscriberId
    );

    @AuthCode(value = 8012)
    @f("mo/v1/actions/fetch")
    ia.o_2<ApiResponse<TransactionResult>> fetchAction(
            @i_2("X-Callsign-SubscriberId") @Nullable final String subscriberId,
            @t_2("transactionId") @NonNull final String transactionId
    );

    @f("mo/v1/actions/fetchAlternative")
    ia.o_2<ApiResponse<TransactionResult>> fetchAlternativeAction(
            @i_2("X-Callsign-SubscriberId") @Nullable final String subscriberId,
            @t_2("transactionId") @NonNull final String transactionId
    );

}

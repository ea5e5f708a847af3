/*
 * Retrofit interface for the transaction endpoints, each returning an ia.o_2 that wraps either a
 * typed Response or a raw ResponseBody. Most calls send the subscriber id in the
 * X-Callsign-SubscriberId header, which Retrofit omits when it is null, and tag the call with an
 * @AuthCode value. submitTransaction and send post to the same path with the same code.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Network interface for the authentication transactions.
 */
public interface TransactionApi {

    @AuthCode(value = 8009)
    @POST("mo/v1/mtg")
    ia.o_2<Response<TransactionResult>> submitTransaction(@Body final Envelope<TransactionDetails> transactionDetailsActionRequest);

    /**
     * Takes only the subscriber header; there is no query, so the pending list is chosen by the
     * header alone.
     */
    @AuthCode(value = 8011)
    @GET("mo/v1/transaction/pending")
    ia.o_2<Response<PendingTransactionsResponse>> getPendingTransactions(
            @Header("X-Callsign-SubscriberId") @Nullable final String subscriberId
    );

    @AuthCode(value = 8012)
    @GET("mo/v1/actions/fetch")
    ia.o_2<Response<TransactionResult>> fetchAction(
            @Header("X-Callsign-SubscriberId") @Nullable final String subscriberId,
            @Query("transactionId") @NonNull final String transactionId
    );

    @GET("mo/v1/actions/fetchAlternative")
    ia.o_2<Response<TransactionResult>> fetchAlternativeAction(
            @Header("X-Callsign-SubscriberId") @Nullable final String subscriberId,
            @Query("transactionId") @NonNull final String transactionId
    );

    // The transaction request with its raw answer (TransactionRequester parses it).
    @AuthCode(value = 8009)
    @POST("mo/v1/mtg")
    ia.o_2<ResponseBody> send(@Body final Envelope<?> request);
}

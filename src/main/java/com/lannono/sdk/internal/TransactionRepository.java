/*
 * The SDK's transactions (CollectionMode's and AccountManager's transactionRepository, the locator's
 * getRequirementData): the parts it is built with.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.authentication.domain.model.TransactionRequest;
import com.lannono.sdk.common.data.network.model.TransactionResult;

import ia.o_2;

import java.util.List;

public final class TransactionRepository {

    @NonNull
    public final CallsignError coordinator;
    @NonNull
    public final AuthChannel channel;
    @NonNull
    public final RegistrationResult keyCache;
    @NonNull
    public final PendingRequest pendingRequest;
    @NonNull
    public final SubscriberIdProvider subscriberIdProvider;
    @NonNull
    public final RegistrationFactory registrationFactory;
    @NonNull
    public final ChallengeSource challengeSource;
    @NonNull
    public final PendingRequestHandler pendingRequestHandler;

    public TransactionRepository(@NonNull CallsignError coordinator, @NonNull AuthChannel channel,
            @NonNull RegistrationResult keyCache, @NonNull PendingRequest pendingRequest,
            @NonNull SubscriberIdProvider subscriberIdProvider, @NonNull RegistrationFactory registrationFactory,
            @NonNull ChallengeSource challengeSource,
            @NonNull PendingRequestHandler pendingRequestHandler) {
        this.coordinator = coordinator;
        this.channel = channel;
        this.keyCache = keyCache;
        this.pendingRequest = pendingRequest;
        this.subscriberIdProvider = subscriberIdProvider;
        this.registrationFactory = registrationFactory;
        this.challengeSource = challengeSource;
        this.pendingRequestHandler = pendingRequestHandler;
    }

    // The subscriber's pending transactions and a transaction by its id, from the server's
    // transaction API on the registration's client.
    @NonNull
    public o_2<List<PendingTransaction>> pendingRequests() {
        return subscriberIdProvider.subscriberId()
                .o(subscriberId -> transactionApi().getPendingTransactions(subscriberId))
                .t(response -> response.getResponse().getTransactions());
    }

    @NonNull
    public o_2<TransactionResult> fetchTransaction(@Nullable String transactionId) {
        return subscriberIdProvider.subscriberId()
                .o(subscriberId -> transactionApi().fetchAction(subscriberId, transactionId))
                .t(Response::getResponse);
    }

    @NonNull
    private TransactionApi transactionApi() {
        return registrationFactory.sdk.requireRetrofit().create(TransactionApi.class);
    }

    // The controller's transaction steps (SdkCore's initiateRequest and hashCode).

    // Submits a new transaction built from the request.
    @NonNull
    public ia.b_2 getDisplayValue(@NonNull TransactionRequest request) {
        return ia.b_2.h(() -> {
            Envelope.Builder<TransactionDetails> envelope = new Envelope.Builder<>();
            envelope.request = TransactionDetails.fromRequest(request);
            return transactionApi().submitTransaction(envelope.build()).r();
        });
    }

    // Fetches the transaction with this id (to run its request).
    @NonNull
    public o_2<TransactionResult> getAuthenticatorChallengeData(@Nullable String transactionId,
            @Nullable RequestDetails details) {
        return fetchTransaction(transactionId);
    }

    // Fetches the alternative action of the transaction with this id.
    @NonNull
    public ia.b_2 getDisplayName(@Nullable String transactionId) {
        return subscriberIdProvider.subscriberId()
                .o(subscriberId -> transactionApi().fetchAlternativeAction(subscriberId, transactionId))
                .r();
    }
}

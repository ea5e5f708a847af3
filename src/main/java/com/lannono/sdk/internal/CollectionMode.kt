/*
 * Builds an OpenID result in three remote steps on one dispatcher: it gets a request token for the
 * subscriber, loads the first pending transaction, then verifies the token. A blank subscriber id
 * or an empty pending list stops the chain with a request error.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult
import com.lannono.sdk.common.data.network.model.TransactionResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Code outside the class can only use the secondary constructor, which always supplies
 * Dispatchers.IO.
 */
class CollectionMode private constructor(
    private val openIdTransactionClient: OpenIdTransactionClient,
    private val transactionRepository: TransactionRepository,
    private val subscriberIdProvider: SubscriberIdProvider,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    internal constructor(
        openIdTransactionClient: OpenIdTransactionClient,
        transactionRepository: TransactionRepository,
        subscriberIdProvider: SubscriberIdProvider
    ) : this(openIdTransactionClient, transactionRepository, subscriberIdProvider, Dispatchers.IO)

    /**
     * The steps run in call order, so a failure in any step aborts the later ones and no partial
     * result is returned.
     */
    internal suspend fun openIdResult(
        openIdRequestDetails: OpenIdRequestDetails
    ): OpenIdResult = withContext(dispatcher) {
        val initToken = fetchToken(openIdRequestDetails)
        val result = fetchPendingTransaction()
        OpenIdResult(
            sessionCookie = initToken,
            authorizationCode = fetchVerifiedToken(openIdRequestDetails, initToken),
            transactionResult = result
        )
    }

    /**
     * The id is awaited again on each call, once for the token request and once for verification.
     * Null, empty or whitespace-only ids raise REQUEST_ERROR.
     */
    private suspend fun fetchSubscriberId(): String {
        val subscriberId = subscriberIdProvider.subscriberId().await()
        if (subscriberId.isNullOrBlank()) {
            val error = SdkException.Builder(CallsignError.REQUEST_ERROR)
            error.operationMessage = "Invalid Subscriber Id."
            throw error.build()
        }
        return subscriberId
    }

    /**
     * Only the first pending entry is used: with pending ids A and B, A is fetched and B is
     * ignored.
     */
    private suspend fun fetchPendingTransaction(): TransactionResult {
        val transactions = transactionRepository.pendingRequests().await()
        if (transactions.isEmpty()) {
            val error = SdkException.Builder(CallsignError.REQUEST_ERROR)
            error.operationMessage = "No pending requests found."
            throw error.build()
        }
        val transactionId = transactions.first().id
        return transactionRepository.fetchTransaction(transactionId).await()
    }

    /**
     * The subscriber id is resolved first, so a blank id throws before any token request.
     */
    private suspend fun fetchToken(
        openIdRequestDetails: OpenIdRequestDetails
    ) = openIdTransactionClient.fetchTransactionId(
        details = openIdRequestDetails,
        redirectUri = fetchSubscriberId()
    )

    /**
     * This needs the token returned by fetchToken.
     */
    private suspend fun fetchVerifiedToken(
        openIdRequestDetails: OpenIdRequestDetails,
        initToken: String
    ): String {
        return openIdTransactionClient.fetchAuthCode(
            details = openIdRequestDetails,
            redirectUri = fetchSubscriberId(),
            id = initToken
        )
    }

    companion object
}

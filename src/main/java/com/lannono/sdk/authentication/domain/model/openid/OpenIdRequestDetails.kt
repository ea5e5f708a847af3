/*
 * Pairs an OpenID client id with a transaction context, which defaults to a new
 * TransactionContext(). @JvmOverloads gives Java callers a one-argument constructor.
 */
package com.lannono.sdk.authentication.domain.model.openid

import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext

data class OpenIdRequestDetails @JvmOverloads constructor(
    val clientId: String,
    val transactionContext: TransactionContext = TransactionContext()
)

/*
 * An SDK error as the server answered it: the public exception with its code and message, the
 * deny message shown to the user and the transaction result, if any. Error events are built from
 * it (ErrorEvent), taking their code from the exception.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignException
import com.lannono.sdk.common.data.network.model.TransactionResult

class SdkErrorException(
    val exception: CallsignException,
    val denyMessage: String?,
    val transactionResult: TransactionResult?
) : Exception(exception.message, exception)

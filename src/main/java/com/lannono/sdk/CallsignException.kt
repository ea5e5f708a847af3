/*
 * The SDK's public exception: it carries the error details (code, developer message, transaction
 * result); its message is the developer message.
 */
package com.lannono.sdk

import com.lannono.sdk.common.domain.error.CallsignErrorDetails

class CallsignException(val errorDetails: CallsignErrorDetails) : Exception(errorDetails.developerMessage) {

    val errorCode: CallsignError
        get() = errorDetails.code
}

/*
 * Base for transaction callbacks that sends every onError variant into one shared result subject.
 * A bare CallsignError, with or without a message, is first wrapped in an InternalException, so
 * subclasses only handle results.
 */
package com.lannono.sdk.internal

abstract class BaseTransactionCallback : MechanismType.TransactionCallback {
    @JvmField
    val subject = run {
        SdkComponents.getInstance()
        SdkComponents.newResultSubject()
    }

    override fun onError(error: com.lannono.sdk.CallsignError, message: String?) {
        val builder = InternalException.Builder(error)
        builder.message = message
        subject.onError(builder.build())
    }

    override fun onError(error: InternalException) {
        subject.onError(error)
    }

    override fun onError(error: com.lannono.sdk.CallsignError) {
        subject.onError(InternalException.Builder(error).build())
    }
}

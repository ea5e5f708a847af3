/*
 * Base for transaction callbacks that sends every onError variant into one shared result subject.
 * A bare CallsignError, with or without a message, is first wrapped in an SdkException, so
 * subclasses only handle results.
 */
package com.lannono.sdk.internal

abstract class BaseTransactionCallback : MechanismType.Callback {
    @JvmField
    val subject = run {
        SdkComponents.getInstance()
        SdkComponents.createSubjectHandle()
    }

    override fun onErrorWithMessage(error: com.lannono.sdk.CallsignError, message: String?) {
        val builder = SdkException.Builder(error)
        builder.operationMessage = message
        subject.onError(builder.build())
    }

    override fun onFailure(error: SdkException) {
        subject.onError(error)
    }

    override fun onError(error: com.lannono.sdk.CallsignError) {
        subject.onError(SdkException.Builder(error).build())
    }
}

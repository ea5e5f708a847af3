/*
 * Completes an account activation once its transaction succeeds. The result's user ID goes to the
 * subscriber-ID handler; when it is missing, AuthMetadataStore is reset and diagnostic 6021 is
 * reported. Then a ResultCallback is handed to ResultDispatcher. That callback later completes
 * resultSubject, inherited from SuccessHandler, either with the original result or with an
 * ACCOUNT_ACTIVATION_ERROR carrying the given message. A null result skips the dispatch and fails
 * resultSubject at once with "Transaction response was empty".
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.data.network.model.TransactionResult

internal class ActivationResultHandler(
    private val dispatcher: ResultDispatcher,
    private val subscriberIdHandler: SubscriberIdHandler,
    private val errorReporter: ErrorReporter,
    private val authMetadata: AuthMetadataStore
) : SuccessHandler<TransactionResult>() {

    override fun onSuccess(result: TransactionResult?) {
        if (result != null) {
            val subscriberId = result.metadata?.userId
            if (subscriberId != null) {
                subscriberIdHandler.handleSubscriberId(subscriberId)
            } else {
                // A missing ID is only reported, not treated as failure, so control still falls
                // through to the dispatch below.
                AuthMetadataStore.reset()
                errorReporter.report(
                    DiagnosticEntry(
                        6021,
                        "Account activation successful but subscriberId not present in result"
                    )
                )
            }
            // The dispatcher receives its receiver and the callback packed into an array
            val args = arrayOfNulls<Any>(2)
            args[0] = dispatcher
            // The callback captures this result, so whichever way the dispatcher completes,
            // subscribers get this same object or an error.
            args[1] = ResultCallback(result)
            ResultDispatcher.dispatch(args, 987443337, -987443337, System.identityHashCode(dispatcher))
        } else {
            val builder = SdkError.ErrorBuilder(CallsignError.ACCOUNT_ACTIVATION_ERROR)
            builder.message = "Transaction response was empty"
            resultSubject.onError(builder.build())
        }
    }

    inner class ResultCallback(
        private val result: TransactionResult
    ) : CompletionCallbacks.CallsignResult {
        override fun onSuccess() {
            resultSubject.onSuccess(result)
        }

        override fun onError(message: String) {
            val builder = SdkError.ErrorBuilder(CallsignError.ACCOUNT_ACTIVATION_ERROR)
            builder.message = message
            resultSubject.onError(builder.build())
        }
    }

    companion object
}

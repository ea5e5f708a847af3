/*
 * Completes an account activation once its transaction succeeds. The result's user ID goes to the
 * subscriber-ID handler; when it is missing, diagnostic 6021 is added to the pending request's
 * events. Then a ResultCallback is handed to the ResultType's activation check. That callback later completes
 * subject, inherited from BaseTransactionCallback, either with the original result or with an
 * ACCOUNT_ACTIVATION_ERROR carrying the given message. A null result skips the dispatch and fails
 * subject at once with "Transaction response was empty".
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.data.network.model.TransactionResult

internal class ActivationResultHandler(
    private val dispatcher: ResultType,
    private val subscriberIdHandler: SecureStorage,
    private val errorReporter: PendingRequest,
    private val authMetadata: AuthMetadata
) : BaseTransactionCallback() {

    override fun onSuccess(result: TransactionResult?) {
        if (result != null) {
            val subscriberId = result.metadata?.userId
            if (subscriberId != null) {
                subscriberIdHandler.storeSubscriberId(subscriberId)
            } else {
                // A missing ID is only reported, not treated as failure, so control still falls
                // through to the dispatch below.
                AuthMetadata.callerName()
                errorReporter.addItem(
                    BehaviorEvent(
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
            ResultType.dispatch(args, 987443337, -987443337, System.identityHashCode(dispatcher))
        } else {
            val builder = SdkException.Builder(CallsignError.ACCOUNT_ACTIVATION_ERROR)
            builder.operationMessage = "Transaction response was empty"
            subject.onError(builder.build())
        }
    }

    inner class ResultCallback(
        private val result: TransactionResult
    ) : ActivationListener {
        override fun finish() {
            subject.onSuccess(result)
        }

        override fun setDisplayValue(message: String) {
            val builder = SdkException.Builder(CallsignError.ACCOUNT_ACTIVATION_ERROR)
            builder.operationMessage = message
            subject.onError(builder.build())
        }
    }

    companion object
}

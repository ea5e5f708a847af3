/*
 * Turns requirement-evaluation callbacks for one provider into the terminal event of an Rx
 * subject, mapping each failure kind to an SdkException with a CallsignError code. Only
 * onRequirementsResult goes through complete, which signals the subject and then also releases the
 * response listener's callback and calls sdk.finish. The other callbacks only emit an error.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.sdk.CallsignError
import io.reactivex.subjects.b_2

class SdkResultObserver(
    private val sdk: CallsignRxSdk,
    private val subject: b_2,
    private val responseListener: ResponseListener,
    private val provider: String
) : RequirementResultType {

    override fun onInvalidData(errorMessage: String?) {
        val builder = SdkException.Builder(CallsignError.INVALID_DATA)
        builder.details = arrayOf(errorMessage)
        subject.onError(builder.build())
    }

    override fun onRequirementsResult(result: RequirementsCombinationResult) {
        // A provider missing from the result map counts as a failure, as does a FAILURE result
        // type; any other type completes the subject.
        val requirementResult = result.getResultMap()[provider] as RequirementResult?
        if (requirementResult != null &&
            requirementResult.resultType != com.lannono.arocontroller.model.RequirementResultType.FAILURE
        ) {
            complete(null)
        } else {
            val builder = SdkException.Builder(CallsignError.DATA_COLLECTION_FAILED)
            builder.operationMessage = "Collection Event couldn't be sent successfully"
            complete(builder.build())
        }
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        subject.onError(error)
    }

    private fun complete(error: Throwable?) {
        if (error != null) {
            // An error that is already an SdkException passes through unchanged; anything else is
            // wrapped as DATA_COLLECTION_FAILED, with the original error as its cause.
            val providerError = if (error is SdkException) error else {
                val builder = SdkException.Builder(CallsignError.DATA_COLLECTION_FAILED)
                builder.operationMessage = "Collection Event couldn't be sent successfully"
                builder.cause = error
                builder.build()
            }
            subject.onError(providerError)
        } else {
            subject.onComplete()
        }
        responseListener.callback.release()
        sdk.finish()
    }

    override fun onFailure(errorMessage: String?) {
        val builder = SdkException.Builder(CallsignError.DATA_COLLECTION_FAILED)
        builder.details = arrayOf(errorMessage)
        subject.onError(builder.build())
    }

    companion object
}

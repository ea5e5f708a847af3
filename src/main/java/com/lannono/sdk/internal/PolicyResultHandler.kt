/*
 * Turns a policy-engine transaction result into the outcome of the shared result subject and into
 * a bus event. Only a non-null result whose decision is ALLOW succeeds and publishes
 * RequestCompletedEvent. Anything else, including null, fails with REQUEST_NOT_ALLOWED naming the
 * request id and publishes an ErrorEvent.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.DecisionType
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.common.domain.bus.RequestCompletedEvent

class PolicyResultHandler(private val requestId: String?) : BaseTransactionCallback() {

    private val notifier = SdkComponents.getInstance().getOrgDisplayName()

    override fun onSuccess(transactionResult: TransactionResult?) {
        if (transactionResult != null && DecisionType.ALLOW == transactionResult.decision) {
            subject.onSuccess(transactionResult)
            notifier.post(RequestCompletedEvent(requestId))
        } else {
            val error = com.lannono.sdk.CallsignError.REQUEST_NOT_ALLOWED
            val builder = SdkException.Builder(error)
            builder.operationMessage = "Request ($requestId) was not allowed by the Policy Engine"
            subject.onError(builder.build())
            notifier.post(ErrorEvent.create(error))
        }
    }
}

/*
 * What a journey's view model offers for authorising a transaction with a risk check and, when the
 * check asks for step-up, the authentication SDK's approval: the check's outcome, the approval's
 * outcome and the call that starts the approval.
 */
package com.bridenix.personalbanking.dsk.models

import androidx.lifecycle.LiveData
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.dsk.response.RiskIdentifierTxnResponse

interface CallsignTxnAuthModel {
    val initiateRiskIdentifierTxnSuccess: LiveData<RiskIdentifierTxnResponse>
    val initiateRiskIdentifierTxnFailure: LiveData<ErrorInfo>
    val processRequestSucess: LiveData<Boolean>
    val processRequestFailure: LiveData<ErrorInfo>

    /** Starts the authentication SDK's approval of the transaction the risk check referenced. */
    fun callsignProcessRequestData()
}

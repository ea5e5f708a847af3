/*
 * The part of a journey's view model that authorises a transaction (CallsignTxnAuthModel): the risk
 * check through the bank's back end, whose reference (txnRef) the authentication SDK's approval and
 * the journey's own request then carry, with the loading and error signals its screen observes.
 */
package com.bridenix.personalbanking.dsk.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callsign.api.CallsignService
import com.bridenix.personalbanking.common.listener.ProgressIndicator
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.dsk.response.RiskIdentifierTxnResponse
import com.bridenix.personalbanking.models.enums.TransactionCodes
import com.bridenix.personalbanking.models.enums.TransferTypes
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable

abstract class CallsignTxnAuthViewModel : ViewModel(), CallsignTxnAuthModel, ProgressIndicator {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    override val initiateRiskIdentifierTxnSuccess = MutableLiveData<RiskIdentifierTxnResponse>()
    override val initiateRiskIdentifierTxnFailure = MutableLiveData<ErrorInfo>()
    override val processRequestSucess = MutableLiveData<Boolean>()
    override val processRequestFailure = MutableLiveData<ErrorInfo>()

    protected var txnRef: String? = null
    protected val disposables = CompositeDisposable()

    /** The risk check of the transaction; its reference is kept for the approval and the request. */
    fun initiateRiskIdentifierTxn(
        txnCode: TransactionCodes?,
        isBeneficiaryTxn: Boolean,
        transferType: TransferTypes,
        amount: String? = null,
        beneMap: HashMap<String, String?>?
    ) {
        onStartProgress()
        val body = HashMap<String, String?>(beneMap.orEmpty())
        body["txnCode"] = txnCode?.name
        body["isBeneficiaryTxn"] = isBeneficiaryTxn.toString()
        body["transferType"] = transferType.name
        body["amount"] = amount
        disposables.add(ApiClient.call(ApiClient.getApi().initiateRiskIdentifierTxn(body), { response ->
            onEndProgress()
            txnRef = response.txnRef
            initiateRiskIdentifierTxnSuccess.value = response
        }, { info ->
            onEndProgress()
            initiateRiskIdentifierTxnFailure.value = info
        }))
    }

    override fun callsignProcessRequestData() {
        CallsignService.getInstance().processRequest(txnRef, {
            processRequestSucess.postValue(true)
        }, { error, message ->
            processRequestFailure.postValue(ErrorInfo(message = message, code = error.name))
        })
    }

    protected fun onError(info: ErrorInfo) {
        onEndProgress()
        showError.value = info
    }

    override fun onStartProgress() {
        showLoading.value = Unit
    }

    override fun onStartProgressWithMessage(message: String) {
        showLoading.value = Unit
    }

    override fun onEndProgress() {
        dismissLoading.value = Unit
    }

    override fun onUpdateProgress(percentage: Int) {
    }

    override fun onCleared() {
        disposables.clear()
    }
}

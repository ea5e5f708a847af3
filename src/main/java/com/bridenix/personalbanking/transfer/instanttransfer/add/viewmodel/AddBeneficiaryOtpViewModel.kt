/*
 * The view model of the add and edit beneficiary flows. It runs the risk check of adding the
 * beneficiary; when the check asks for step-up, the authentication SDK's approval of the checked
 * transaction (its txnRef) must succeed first. add then sends the beneficiary with that reference
 * to the bank's back end, which keeps it by its number (an edit sends a kept number) and answers
 * the result with the cooling period before the beneficiary can be paid.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callsign.api.CallsignService
import com.bridenix.personalbanking.dsk.models.CallsignTxnAuthModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.dsk.response.RiskIdentifierTxnResponse
import com.bridenix.personalbanking.models.enums.TransactionCodes
import com.bridenix.personalbanking.models.enums.TransferTypes
import com.bridenix.personalbanking.models.transfer.response.BeneficiaryUpdateResponse
import com.bridenix.personalbanking.stores.ApiClient
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable

class AddBeneficiaryOtpViewModel : ViewModel(), CallsignTxnAuthModel {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    /** The beneficiary sent and the back end's answer. */
    val addBeneficiaryResponse = MutableLiveData<Pair<Beneficiary, BeneficiaryUpdateResponse>>()
    override val initiateRiskIdentifierTxnSuccess = MutableLiveData<RiskIdentifierTxnResponse>()
    override val initiateRiskIdentifierTxnFailure = MutableLiveData<ErrorInfo>()
    override val processRequestSucess = MutableLiveData<Boolean>()
    override val processRequestFailure = MutableLiveData<ErrorInfo>()

    private var txnRef: String? = null
    private val disposables = CompositeDisposable()

    /** The beneficiaries of these flows are international ones (BeneficiaryType). */
    fun getTxnCode(beneficiary: Beneficiary): TransactionCodes = TransactionCodes.ADD_INTERNATIONAL_BENEFICIARY

    fun getTransferType(beneficiary: Beneficiary): TransferTypes = TransferTypes.INTERNATIONAL_FUNDS_TRANSFER

    fun getBeneMap(beneficiary: Beneficiary): HashMap<String, String?> = beneficiary.beneMap

    /** The risk check of the transaction; its reference is kept for the approval and the add. */
    fun initiateRiskIdentifierTxn(
        txnCode: TransactionCodes?,
        isBeneficiaryTxn: Boolean,
        transferType: TransferTypes,
        amount: String? = null,
        beneMap: HashMap<String, String?>?
    ) {
        showLoading.value = Unit
        val body = HashMap<String, String?>(beneMap.orEmpty())
        body["txnCode"] = txnCode?.name
        body["isBeneficiaryTxn"] = isBeneficiaryTxn.toString()
        body["transferType"] = transferType.name
        body["amount"] = amount
        disposables.add(ApiClient.call(ApiClient.getApi().initiateRiskIdentifierTxn(body), { response ->
            dismissLoading.value = Unit
            txnRef = response.txnRef
            initiateRiskIdentifierTxnSuccess.value = response
        }, { info ->
            dismissLoading.value = Unit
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

    /** Sends the beneficiary (all its fields) under the risk-checked transaction. */
    fun add(beneficiary: Beneficiary) {
        showLoading.value = Unit
        val body = Gson().toJsonTree(beneficiary).asJsonObject
        body.addProperty("txnRef", txnRef)
        disposables.add(ApiClient.call(ApiClient.getApi().addInternationalBeneficiary(body), { response ->
            dismissLoading.value = Unit
            addBeneficiaryResponse.value = Pair(beneficiary, response)
        }, { info ->
            dismissLoading.value = Unit
            showError.value = info
        }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}

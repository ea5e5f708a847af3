/*
 * The view model of the add and edit beneficiary flows. It runs the risk check of adding the
 * beneficiary; when the check asks for step-up, the authentication SDK's approval of the checked
 * transaction (its txnRef) must succeed first. add then sends the beneficiary with that reference
 * to the bank's back end, which keeps it by its number (an edit sends a kept number) and answers
 * the result with the cooling period before the beneficiary can be paid.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bridenix.personalbanking.dsk.models.CallsignTxnAuthViewModel
import com.bridenix.personalbanking.models.enums.TransactionCodes
import com.bridenix.personalbanking.models.enums.TransferTypes
import com.bridenix.personalbanking.models.transfer.response.BeneficiaryUpdateResponse
import com.bridenix.personalbanking.stores.ApiClient
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.google.gson.Gson

class AddBeneficiaryOtpViewModel : CallsignTxnAuthViewModel() {
    /** The beneficiary sent and the back end's answer. */
    val addBeneficiaryResponse = MutableLiveData<Pair<Beneficiary, BeneficiaryUpdateResponse>>()

    /** The beneficiaries of these flows are international ones (BeneficiaryType). */
    fun getTxnCode(beneficiary: Beneficiary): TransactionCodes = TransactionCodes.ADD_INTERNATIONAL_BENEFICIARY

    fun getTransferType(beneficiary: Beneficiary): TransferTypes = TransferTypes.INTERNATIONAL_FUNDS_TRANSFER

    fun getBeneMap(beneficiary: Beneficiary): HashMap<String, String?> = beneficiary.beneMap

    /** Sends the beneficiary (all its fields) under the risk-checked transaction. */
    fun add(beneficiary: Beneficiary) {
        onStartProgress()
        val body = Gson().toJsonTree(beneficiary).asJsonObject
        body.addProperty("txnRef", txnRef)
        disposables.add(ApiClient.call(ApiClient.getApi().addInternationalBeneficiary(body), { response ->
            onEndProgress()
            addBeneficiaryResponse.value = Pair(beneficiary, response)
        }, ::onError))
    }
}

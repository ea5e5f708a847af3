/*
 * The international beneficiaries screen's view model. As soon as it is made it asks the bank's
 * back end for the customer's beneficiaries (each made the kind its type names) and shows them,
 * filtered by the tab's kind, or the empty view; a back end that needs the address updated first
 * has that dialog shown. Deleting one asks what is tied to it (standing instructions) for the
 * confirmation, then runs the risk check; when the check asks for step-up, the authentication
 * SDK's approval of the checked transaction (its txnRef) must succeed before the delete is sent.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.beneficiaries.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bridenix.personalbanking.dsk.models.CallsignTxnAuthViewModel
import com.bridenix.personalbanking.models.transfer.response.BeneficiaryType
import com.bridenix.personalbanking.models.transfer.response.BeneficiaryUpdateResponse
import com.bridenix.personalbanking.stores.ApiClient
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalInstantBeneficiary
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalWalletBeneficiary
import com.google.gson.Gson
import com.google.gson.JsonObject

class InternationalBeneficiariesViewModel : CallsignTxnAuthViewModel() {
    val noBeneficiariesView = MutableLiveData<Unit>()
    val beneficiariesAvailableView = MutableLiveData<Unit>()
    val updateBeneficiaries = MutableLiveData<List<Beneficiary>?>()
    val showAddressUpdateDialog = MutableLiveData<Unit>()
    val showBeneficiaryDeleteDialog = MutableLiveData<Boolean>()
    val successResponse = MutableLiveData<BeneficiaryUpdateResponse?>()

    /** The beneficiaries of the kind the screen filters by. */
    var beneficiaries: List<Beneficiary> = emptyList()
        private set
    private var allBeneficiaries: List<Beneficiary> = emptyList()
    private var filter = BeneficiaryType.ALL_BENEFICIARY

    init {
        fetchBeneficiaryList()
    }

    fun fetchBeneficiaryList() {
        onStartProgress()
        disposables.add(ApiClient.call(ApiClient.getApi().fetchInternationalBeneficiaries(), { response ->
            onEndProgress()
            allBeneficiaries = response.beneficiaries.orEmpty().map(::toBeneficiary)
            if (response.isAddressUpdateRequired) showAddressUpdateDialog.value = Unit
            publish()
        }, ::onError))
    }

    fun filterBeneficiaryTransferType(type: BeneficiaryType) {
        filter = type
        publish()
    }

    private fun publish() {
        beneficiaries = allBeneficiaries.filter { filter == BeneficiaryType.ALL_BENEFICIARY || it.type == filter }
        if (beneficiaries.isEmpty()) noBeneficiariesView.value = Unit else beneficiariesAvailableView.value = Unit
        updateBeneficiaries.value = beneficiaries
    }

    private fun toBeneficiary(json: JsonObject): Beneficiary {
        val kind = when (json.get("type")?.asString) {
            BeneficiaryType.INTERNATIONAL_INSTANT.name -> InternationalInstantBeneficiary::class.java
            BeneficiaryType.INTERNATIONAL_MOBILE_WALLET.name -> InternationalWalletBeneficiary::class.java
            else -> Beneficiary::class.java
        }
        return Gson().fromJson(json, kind)
    }

    /** Asks what is tied to the beneficiary; the answer opens the delete confirmation. */
    fun fetchBenefSideDetails(beneficiary: Beneficiary) {
        onStartProgress()
        disposables.add(ApiClient.call(ApiClient.getApi().fetchBeneficiarySideDetails(beneficiary.number.orEmpty()), { response ->
            onEndProgress()
            showBeneficiaryDeleteDialog.value = response.isSiAvailable
        }, ::onError))
    }

    fun deleteBeneficiary(beneficiary: Beneficiary) {
        onStartProgress()
        val body = mapOf("number" to beneficiary.number, "txnRef" to txnRef)
        disposables.add(ApiClient.call(ApiClient.getApi().deleteInternationalBeneficiary(body), { response ->
            onEndProgress()
            successResponse.value = response
        }, ::onError))
    }
}

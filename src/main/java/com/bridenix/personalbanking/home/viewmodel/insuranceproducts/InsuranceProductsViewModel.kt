/*
 * The insurance products screen's view model: sets up the travel insurance journey with the bank's
 * back end, through the API client, as soon as it is made (showActivityFromMenuScreen). A refusal
 * the screen handles (INS_NO_AED_ACC_CARD, INS_NON_RESIDENT, INS_HNI_CUSTOMER) comes as its code and
 * description on errorNameDesc, any other as showError. getInsuranceProducts asks for the journey's
 * products (insuranceProducts, kept in insuranceProductsArrayList).
 */
package com.bridenix.personalbanking.home.viewmodel.insuranceproducts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.insuranceproducts.response.InsuranceProductsModel
import com.bridenix.personalbanking.models.travelinsurance.response.ValidationAEDCreditResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable

class InsuranceProductsViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    val showActivityFromMenuScreen = MutableLiveData<ValidationAEDCreditResponse>()
    val errorNameDesc = MutableLiveData<Pair<String, String>>()
    val insuranceProducts = MutableLiveData<List<InsuranceProductsModel>>()
    val insuranceProductsArrayList = ArrayList<InsuranceProductsModel>()
    private val disposables = CompositeDisposable()

    init {
        showLoading.value = Unit
        disposables.add(ApiClient.call(ApiClient.getApi().setupTravelInsurance(), { response ->
            dismissLoading.value = Unit
            showActivityFromMenuScreen.value = response
        }, { error ->
            dismissLoading.value = Unit
            if (error.code in HANDLED_CODES) errorNameDesc.value = Pair(error.code!!, error.desc) else showError.value = error
        }))
    }

    fun getInsuranceProducts(response: ValidationAEDCreditResponse) {
        showLoading.value = Unit
        disposables.add(ApiClient.call(ApiClient.getApi().fetchInsuranceProducts(response.journeyReferenceId ?: ""), { products ->
            dismissLoading.value = Unit
            insuranceProductsArrayList.clear()
            insuranceProductsArrayList.addAll(products.insuranceProducts.orEmpty())
            insuranceProducts.value = insuranceProductsArrayList
        }, { error ->
            dismissLoading.value = Unit
            showError.value = error
        }))
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        val HANDLED_CODES = setOf("INS_NO_AED_ACC_CARD", "INS_NON_RESIDENT", "INS_HNI_CUSTOMER")
    }
}

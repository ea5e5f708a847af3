/*
 * The travel insurance journey's view model: invokeSetupAPI sets the journey up with the bank's
 * back end, through the API client (its reference id and AED funding sources on setupResponse, a
 * refusal on showError), showing the loading while it asks.
 */
package com.bridenix.personalbanking.travelinsurance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.travelinsurance.response.ValidationAEDCreditResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable

class TravelInsuranceViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    val setupResponse = MutableLiveData<ValidationAEDCreditResponse>()
    private val disposables = CompositeDisposable()

    fun invokeSetupAPI() {
        showLoading.value = Unit
        disposables.add(ApiClient.call(ApiClient.getApi().setupTravelInsurance(), { response ->
            dismissLoading.value = Unit
            setupResponse.value = response
        }, { error ->
            dismissLoading.value = Unit
            showError.value = error
        }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}

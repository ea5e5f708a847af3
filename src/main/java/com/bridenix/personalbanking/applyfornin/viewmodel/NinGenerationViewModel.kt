/*
 * The NIN application's view model: asks the bank's back end, through the API client, to set up
 * the NIN generation journey; the answer is held in NinGenUtils for the journey, a refusal (with
 * its code naming what the customer's profile lacks) is published as the error.
 */
package com.bridenix.personalbanking.applyfornin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.home.utils.NinGenUtils
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.Disposable

class NinGenerationViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    private var disposable: Disposable? = null

    fun setupNinGeneration() {
        showLoading.value = Unit
        disposable = ApiClient.call(ApiClient.getApi().setupNinGeneration(), { setup ->
            dismissLoading.value = Unit
            NinGenUtils.setNinGenResponse(setup)
        }, { info ->
            dismissLoading.value = Unit
            showError.value = info
        })
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}

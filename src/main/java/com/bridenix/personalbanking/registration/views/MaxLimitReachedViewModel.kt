/*
 * The device-limit screen's view model: tells the bank's back end, through the API client, that
 * the customer reached the limit of registered devices, so that the bank notifies them.
 */
package com.bridenix.personalbanking.registration.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.Disposable

class MaxLimitReachedViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    private var disposable: Disposable? = null

    fun sendDeviceLimitReachedNotification(customerNumber: String?) {
        showLoading.value = Unit
        disposable = ApiClient.call(
            ApiClient.getApi().sendDeviceLimitReachedNotification(mapOf("customerNumber" to customerNumber)),
            { dismissLoading.value = Unit },
            { info ->
                dismissLoading.value = Unit
                PbLogger.e("MaxLimitReachedViewModel", info.message)
            })
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}

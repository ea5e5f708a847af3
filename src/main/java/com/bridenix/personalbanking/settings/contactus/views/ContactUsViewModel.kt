/*
 * The contact screen's view model: asks the bank's back end, through the API client, for the
 * customer's relationship manager as soon as it is made, and publishes the loading, the error or
 * the manager's details.
 */
package com.bridenix.personalbanking.settings.contactus.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.contactus.RelationShipManager
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.Disposable

class ContactUsViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    val updateDetails = MutableLiveData<RelationShipManager?>()
    private val disposable: Disposable

    init {
        showLoading.value = Unit
        disposable = ApiClient.call(ApiClient.getApi().fetchRelationshipManager(), { manager ->
            dismissLoading.value = Unit
            updateDetails.value = manager
        }, { info ->
            dismissLoading.value = Unit
            showError.value = info
        })
    }

    override fun onCleared() {
        disposable.dispose()
    }
}

/*
 * The dynamic splash screen's view model: it asks the bank's back end, through the API client,
 * for the campaign content of the offer the launch named (registerDeviceToken, with the offer id).
 * Content with offers is handed on as the success event; content without any means the offer has
 * ended (the expiry event). A failure shows the back end's error, except for the MAF share offer,
 * whose journey is opened anyway (navigateToMAFJourneyForAPIError); no offer id at all is shown as
 * an error.
 */
package com.bridenix.personalbanking.dynamicsplashscreen.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bridenix.personalbanking.customeronboarding.model.CampaignContentResponse
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.stores.ApiClient
import com.bridenix.personalbanking.utils.Event
import io.reactivex.disposables.CompositeDisposable

class DynamicSplashViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo?>()
    val displayDynamicErrorPopUp = MutableLiveData<Event<ErrorInfo?>>()
    val displayOfferExpiaryPopUp = MutableLiveData<Event<Unit>>()
    val displayDynamicSuccessPopUp = MutableLiveData<Event<CampaignContentResponse>>()
    val navigateToMAFJourneyForAPIError = MutableLiveData<Event<Unit>>()
    private val disposables = CompositeDisposable()

    fun registerDeviceToken(dynamicOfferId: String?) {
        if (dynamicOfferId.isNullOrEmpty()) {
            showError.value = ErrorInfo()
            return
        }
        showLoading.value = Unit
        disposables.add(ApiClient.call(ApiClient.getApi().fetchCampaignContent(dynamicOfferId), { response ->
            dismissLoading.value = Unit
            if (response.offers.isEmpty()) {
                displayOfferExpiaryPopUp.value = Event(Unit)
            } else {
                displayDynamicSuccessPopUp.value = Event(response)
            }
        }, { error ->
            dismissLoading.value = Unit
            if (dynamicOfferId == MAF_SHARE_OFFER_ID) {
                navigateToMAFJourneyForAPIError.value = Event(Unit)
            } else {
                displayDynamicErrorPopUp.value = Event(error)
            }
        }))
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        private const val MAF_SHARE_OFFER_ID = "Template_1_FAB_SHARECC_0103"

        @JvmStatic
        fun getInstance(activity: FragmentActivity): DynamicSplashViewModel =
            ViewModelProvider(activity).get(DynamicSplashViewModel::class.java)
    }
}

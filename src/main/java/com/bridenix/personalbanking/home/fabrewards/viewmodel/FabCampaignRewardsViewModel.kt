/*
 * The rewards campaign screen's view model: asks the bank's back end, through the API client, for
 * the campaign of the notification the screen was opened from, as soon as it is made, and gives its
 * vendor page's address on redirectionUrl (null when the campaign can't be had).
 */
package com.bridenix.personalbanking.home.fabrewards.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable

class FabCampaignRewardsViewModel(notificationId: String?) : ViewModel() {
    val redirectionUrl = MutableLiveData<String?>()
    private val disposables = CompositeDisposable()

    init {
        disposables.add(ApiClient.call(ApiClient.getApi().fetchRewardsCampaign(notificationId ?: ""), { response ->
            redirectionUrl.value = response.redirectionUrl
        }, {
            redirectionUrl.value = null
        }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}

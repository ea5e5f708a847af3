/*
 * The onboarding landing screen's view model: fetchCommonData loads the onboarding products'
 * static data (LEAD_PRODUCT_GROUP) from the bank's back end through CommonDataApiStore, showing
 * progress meanwhile, then starts the onboarding journey (startOnBoardingJourney), or shows the
 * failure (showError).
 */
package com.bridenix.personalbanking.customeronboarding.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.common.listener.ProgressIndicator
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.stores.CommonDataApiStore

class LandingScreenViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo?>()
    val startOnBoardingJourney = MutableLiveData<Int>()

    fun fetchCommonData() {
        CommonDataApiStore.fetchStaticDataWithKey(LEAD_PRODUCT_GROUP, {
            startOnBoardingJourney.value = 1
        }, { error ->
            showError.value = error
        }, object : ProgressIndicator {
            override fun onStartProgress() {
                showLoading.value = Unit
            }

            override fun onStartProgressWithMessage(message: String) {
                showLoading.value = Unit
            }

            override fun onEndProgress() {
                dismissLoading.value = Unit
            }

            override fun onUpdateProgress(percentage: Int) {
            }
        })
    }

    private companion object {
        const val LEAD_PRODUCT_GROUP = "LEAD_PRODUCT_GROUP"
    }
}

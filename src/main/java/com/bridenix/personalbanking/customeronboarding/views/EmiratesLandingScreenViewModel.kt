/*
 * The Emirates ID landing screen's view model. fetchCommonData loads the onboarding products'
 * static data (LEAD_PRODUCT_GROUP) through CommonDataApiStore. init keeps the journeys the
 * customer is eligible for (ntbProductsList). registerDeviceToken registers this device's push
 * token for the chosen journey with the bank's back end, naming where the customer came from
 * (setOnboardingOriginDetails), then asks for the journey's pre-check: its answer
 * (precheckResponse) gives the journey's reference or application id, the countries a customer may
 * apply from, the minimum salary and the employment categories allowed. The country the device is
 * in (locationLiveData) is paired with those countries' codes in
 * countryCodeCurrentLocationCombinedLiveData. Requests show progress (showLoading, dismissLoading)
 * and their failures go to showError.
 */
package com.bridenix.personalbanking.customeronboarding.views

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.common.listener.ProgressIndicator
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.SessionContext
import com.bridenix.personalbanking.models.customer.Amount
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.productselector.CustomerOnboardCriteria
import com.bridenix.personalbanking.models.productselector.OnboardingJourneyEligibility
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields
import com.bridenix.personalbanking.stores.ApiClient
import com.bridenix.personalbanking.stores.CommonDataApiStore
import io.reactivex.disposables.CompositeDisposable

class EmiratesLandingScreenViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo?>()
    val precheckResponse = MutableLiveData<CustomerOnboardCriteria>()
    /** The country code of where the device is; empty when it is not known. */
    val locationLiveData = MutableLiveData<String?>()
    val moveToNextOnBoardingScreen = MutableLiveData<DocumentScanJourneyFlow?>()

    /** The allowed countries' codes (empty: any country) with the device's country code. */
    val countryCodeCurrentLocationCombinedLiveData = MediatorLiveData<Pair<List<String>?, String?>>().apply {
        addSource(precheckResponse) { criteria ->
            value = Pair(criteria.allowedCountries.orEmpty().mapNotNull { it.code }, locationLiveData.value)
        }
        addSource(locationLiveData) { code -> value = Pair(value?.first, code) }
    }

    var ntbProductsList: List<OnboardingJourneyEligibility> = emptyList()
        private set
    var minSalary: Amount? = null
        private set
    var allowedEmplCategory: ArrayList<String>? = null
        private set
    private var onboardingOrigin = OnboardingOriginFields()
    private val disposables = CompositeDisposable()

    private val progress = object : ProgressIndicator {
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
    }

    fun fetchCommonData() {
        CommonDataApiStore.fetchStaticDataWithKey(LEAD_PRODUCT_GROUP, {}, { showError.value = it }, progress)
    }

    fun init(eligibleJourneys: List<OnboardingJourneyEligibility>) {
        ntbProductsList = eligibleJourneys.filter { it.journey != null }
    }

    fun setOnboardingOriginDetails(origin: OnboardingOriginFields) {
        onboardingOrigin = origin
    }

    fun registerDeviceToken(journey: DocumentScanJourneyFlow) {
        progress.onStartProgress()
        val registration = mapOf(
            "journey" to journey.name,
            "deviceToken" to SessionContext.getDeviceToken(),
            "appFlyerId" to onboardingOrigin.appFlyerId,
            "appFlyerMediaSource" to onboardingOrigin.appFlyerMediaSource,
            "appFlyerCampaignCode" to onboardingOrigin.appFlyerCampaignCode
        )
        disposables.add(ApiClient.call(ApiClient.getApi().registerOnboardingDevice(registration), {
            precheck(journey)
        }, ::fail))
    }

    private fun precheck(journey: DocumentScanJourneyFlow) {
        disposables.add(ApiClient.call(ApiClient.getApi().onboardingPrecheck(mapOf("journey" to journey.name)), { criteria ->
            progress.onEndProgress()
            minSalary = criteria.minSalary
            allowedEmplCategory = criteria.allowedEmplCategory
            precheckResponse.value = criteria
        }, ::fail))
    }

    private fun fail(error: ErrorInfo) {
        progress.onEndProgress()
        showError.value = error
    }

    /** The screen's view, logged as opened from shopsmart when it was. */
    fun callPageLoadingEventAnalyticsTag(fromShopSmart: Boolean?) {
        if (fromShopSmart == true) {
            GoogleAnalyticTracker.logScreenName("shopsmart_apply_with_emirates_id_view", "Shopsmart Apply With Emirates ID Screen")
        }
    }

    fun callClickEventAnalyticsTag(eventName: String) {
        GoogleAnalyticTracker.logClickEvent(eventName)
    }

    /** The back press that left the screen, logged when it was opened from shopsmart. */
    fun callBackButtonPressAnalyticsTag(fromShopSmart: Boolean?) {
        if (fromShopSmart == true) {
            GoogleAnalyticTracker.logBackPressEvent("shopsmart_apply_with_emirates_id_back")
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val LEAD_PRODUCT_GROUP = "LEAD_PRODUCT_GROUP"
    }
}

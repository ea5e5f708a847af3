/*
 * The product-type screen's view model (made by the injected factory). It loads the onboarding
 * products' static data, asks the bank's back end, through the API client, which journeys the
 * customer is eligible for per onboarding type (covEligibilityList for conventional,
 * islEligibilityList for Islamic) and the campaign content of a bundle journey (covfetchCampaignData
 * for NTB_BUNDLE, islfetchCampaignData for NTB_BUNDLE_ISL), and logs the screen's analytics events.
 */
package com.bridenix.personalbanking.customeronboarding.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.customeronboarding.model.CampaignContentResponse
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.enums.OnboardingType
import com.bridenix.personalbanking.models.productselector.OnboardingJourneyEligibility
import com.bridenix.personalbanking.stores.ApiClient
import com.bridenix.personalbanking.stores.CommonDataApiStore
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Each request reports back only through the LiveData fields. The onboarding type or journey
 * passed in decides which of a conventional and Islamic pair gets the result, and each failure is
 * posted to showError. Only the eligibility pre-check wraps its request in showLoading and
 * dismissLoading. The two ApiClient subscriptions are held in disposables until onCleared; the
 * static-data fetch is not added to it.
 */
class FABProductTypeViewModel @Inject constructor() : ViewModel() {
    /**
     * A Unit signal with no payload. In this class only globalEligibilityPreCheckService sets it
     * and dismissLoading, one show then one dismiss per request.
     */
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo?>()
    val covEligibilityList = MutableLiveData<ArrayList<OnboardingJourneyEligibility>>()
    val islEligibilityList = MutableLiveData<ArrayList<OnboardingJourneyEligibility>>()
    val covfetchCampaignData = MutableLiveData<CampaignContentResponse>()
    val islfetchCampaignData = MutableLiveData<CampaignContentResponse>()
    private val disposables = CompositeDisposable()

    fun fetchCommonData() {
        // The success callback is empty and no ProgressIndicator is passed, so the data is only
        // fetched and no loading is shown.
        CommonDataApiStore.fetchStaticDataWithKey(LEAD_PRODUCT_GROUP, {}, { error -> showError.value = error }, null)
    }

    fun globalEligibilityPreCheckService(type: OnboardingType) {
        showLoading.value = Unit
        // The type is sent by its enum name, e.g. NTB_ISL becomes {"onboardingType": "NTB_ISL"}.
        val body = mapOf("onboardingType" to type.name)
        // Both callbacks set dismissLoading before they post their outcome, which closes the
        // loading shown just above.
        disposables.add(ApiClient.call(ApiClient.getApi().globalEligibilityPreCheck(body), { response ->
            dismissLoading.value = Unit
            // A missing journeys list becomes an empty one, so the non-null LiveData never
            // receives null.
            val journeys = response.journeys ?: arrayListOf()
            // Only NTB_ISL goes to islEligibilityList; every other type goes to
            // covEligibilityList.
            if (type == OnboardingType.NTB_ISL) islEligibilityList.value = journeys else covEligibilityList.value = journeys
        }, { error ->
            dismissLoading.value = Unit
            showError.value = error
        }))
    }

    fun fetchCampaignContent(key: String, journey: DocumentScanJourneyFlow) {
        // Only NTB_BUNDLE_ISL routes to islfetchCampaignData; any other journey, not just
        // NTB_BUNDLE, goes to covfetchCampaignData. No loading is shown for this call.
        disposables.add(ApiClient.call(ApiClient.getApi().fetchCampaignContent(key), { response ->
            if (journey == DocumentScanJourneyFlow.NTB_BUNDLE_ISL) islfetchCampaignData.value = response
            else covfetchCampaignData.value = response
        }, { error -> showError.value = error }))
    }

    fun callPageLoadingEventAnalyticsTag(fromShopSmart: Boolean?) {
        // fromShopSmart is compared with true, so null logs the plain applyProduct_view name.
        GoogleAnalyticTracker.logScreenName(
            if (fromShopSmart == true) "shopsmart_applyProduct_view" else "applyProduct_view", "Apply for a product"
        )
    }

    fun callBackbuttonPressEvent(fromShopSmart: Boolean?) {
        // Nothing is logged unless fromShopSmart is true.
        if (fromShopSmart == true) GoogleAnalyticTracker.logBackPressEvent("shopsmart_applyProduct_click_back")
    }

    override fun onCleared() {
        // clear disposes the pending subscriptions, so their callbacks no longer set this view
        // model's LiveData.
        disposables.clear()
    }

    private companion object {
        const val LEAD_PRODUCT_GROUP = "LEAD_PRODUCT_GROUP"
    }
}

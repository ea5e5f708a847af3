/*
 * Shows new-to-bank customers a choice between conventional and Islamic products, as two pages in
 * a ViewPager2 that stay in step with a radio group. Loading is a chain of LiveData observers:
 * conventional eligibility, then an optional conventional bundle campaign fetch, then Islamic
 * eligibility, then an optional Islamic campaign fetch, and finally the pager adapter is built
 * from both eligibility lists. onBoardingType is shared state that both page swipes and radio taps
 * update, so it always names the visible track. Loading, dismiss and error events from the view
 * model drive the progress dialog and error display.
 */
package com.bridenix.personalbanking.customeronboarding.views

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.applynewproduct.views.ApplyForOurProductsActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.databinding.ActivityFabProductTypeBinding
import com.bridenix.personalbanking.home.adapter.HomeViewPagerAdapter
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions
import com.bridenix.personalbanking.models.enums.OnboardingType
import com.bridenix.personalbanking.models.productselector.OnboardingJourneyEligibility
import java.util.Locale
import javax.inject.Inject

class FABProductTypeActivity : AbstractDaggerActivity() {
    lateinit var selectedJourney: DocumentScanJourneyFlow

    /**
     * Holds the last conventional eligibility list from the observer; it is read again later when
     * the Islamic result arrives and the adapter is built, so it must already be set by then.
     */
    var convEnumSubset: ArrayList<OnboardingJourneyEligibility> = arrayListOf()
    var islEnumSubset: ArrayList<OnboardingJourneyEligibility> = arrayListOf()

    private lateinit var bindingView: ActivityFabProductTypeBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var viewModel: FABProductTypeViewModel? = null
    /**
     * Null until onCreate sets NTB_CONV; afterwards it is NTB_CONV for page 0 and NTB_ISL for page
     * 1.
     */
    var onBoardingType: OnboardingType? = null

    var emiratesIdLandingScreenCNVFragment: EmiratesIdLandingScreenFragment? = null
    var emiratesIdLandingScreenISLFragment: EmiratesIdLandingScreenFragment? = null

    private lateinit var productsAdapter: HomeViewPagerAdapter

    /**
     * Sends the lead reason as its enum string and the current onBoardingType name, which is null
     * if none is set, then lets Router start ApplyForOurProductsActivity with that intent.
     */
    private fun navigateToMenuScreen(journey: LeadReasonDescriptions) {
        val intent = Intent(
            this,
            ApplyForOurProductsActivity::class.java
        ).apply {
            putExtra("isNfcCasa", true)
            putExtra("leadGenerationReason", journey.toString())
            putExtra("isFABIslamic", false)
            putExtra("onBoardingType", onBoardingType?.name)
        }

        Router.APPLY_FOR_PRODUCT_LANDING_PUBLIC
            .navigateToActivity(this, intent)
    }

    private fun updatePagerHeightForChild(view: View, pager: ViewPager2) {
        // Posting defers the measuring until the page has been laid out and has a real width;
        // measuring earlier would use a width of 0.
        view.post {
            // Exact width with unspecified height gives the page's natural content height, which
            // the pager is then resized to.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // Layout params are reassigned only when the height changes, so an unchanged height
            // causes no extra layout request.
            if (pager.layoutParams.height != view.measuredHeight) {
                val layoutParams = pager.layoutParams
                layoutParams.height = view.measuredHeight
                pager.layoutParams = layoutParams
            }
        }
    }

    private lateinit var toolbar: androidx.appcompat.widget.Toolbar
    override fun onBackPressed() {
        GoogleAnalyticTracker.logBackPressEvent("applyProduct_click_back")
        // The shopmart flag defaults to false when the extra is missing or there is no intent.
        viewModel?.callBackbuttonPressEvent(
            intent?.getBooleanExtra("navigating_from_shopmart", false),
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingView = ActivityFabProductTypeBinding.inflate(layoutInflater)
        setContentView(bindingView.root)
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(FABProductTypeViewModel::class.java)
        viewModel?.fetchCommonData()
        viewModel?.callPageLoadingEventAnalyticsTag(
            intent?.getBooleanExtra("navigating_from_shopmart", false)
        )

        // The initial bold styling matches the default NTB_CONV selection made below.
        bindingView.ntbConventionalRadio.setTypeface(null, Typeface.BOLD)
        bindingView.ntbIslamicRadio.setTypeface(null, Typeface.NORMAL)

        // The field starts as null, so this branch runs on every creation and starts the
        // eligibility chain with the conventional check.
        if (onBoardingType == null) {
            onBoardingType = OnboardingType.NTB_CONV
            viewModel?.globalEligibilityPreCheckService(OnboardingType.NTB_CONV)
        }

        viewModel?.covEligibilityList?.observe(this) {
            convEnumSubset = it
            if (convEnumSubset.isNotEmpty()) {
                val list = convEnumSubset
                // If any journey is NTB_BUNDLE, its campaign content is requested and the lambda
                // returns early, so the Islamic check waits for covfetchCampaignData. For example,
                // [A, NTB_BUNDLE] leads to a campaign fetch, while [A] goes straight to the
                // Islamic check.
                run loop@{
                    list.forEach { journey ->
                        if (journey.journey == DocumentScanJourneyFlow.NTB_BUNDLE) {
                            viewModel?.fetchCampaignContent(
                                "NTB_BUNDLE_ENTRY_DETAILS",
                                DocumentScanJourneyFlow.NTB_BUNDLE
                            )
                            return@observe //return from observe lambda for this bundle
                        }
                    }
                }
            }
            // Reached when the list is empty or holds no bundle journey.
            viewModel?.globalEligibilityPreCheckService(OnboardingType.NTB_ISL)
        }

        viewModel?.covfetchCampaignData?.observe(this) {
            // Any campaign result, whatever its content, moves the chain on to the Islamic check.
            viewModel?.globalEligibilityPreCheckService(OnboardingType.NTB_ISL)
        }

        viewModel?.islEligibilityList?.observe(this) {
            islEnumSubset = it
            if (islEnumSubset.isNotEmpty()) {
                val list = islEnumSubset
                // Mirrors the conventional step: an NTB_BUNDLE_ISL journey defers adapter creation
                // until islfetchCampaignData delivers.
                run loop@{
                    list.forEach { journey ->
                        if (journey.journey == DocumentScanJourneyFlow.NTB_BUNDLE_ISL) {
                            viewModel?.fetchCampaignContent(
                                "NTB_BUNDLE_ISL_ENTRY_DETAILS",
                                DocumentScanJourneyFlow.NTB_BUNDLE_ISL
                            )
                            return@observe //return from observe lambda for this bundle
                        }
                    }
                }
            }

            // Builds the pages from both stored lists; convEnumSubset was saved by the earlier
            // conventional observer.
            setviewpagerAdapter(convEnumSubset, islEnumSubset)
        }

        viewModel?.islfetchCampaignData?.observe(this) {
            setviewpagerAdapter(convEnumSubset, islEnumSubset)
        }


        bindingView.productsviewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Looks the page's fragment up by the tag "f" plus the position; if no fragment or
                // view is found, the pager height is left as it is.
                val fragment = supportFragmentManager.findFragmentByTag("f$position")
                if (fragment != null) {
                    fragment.view?.apply {
                        updatePagerHeightForChild(this, bindingView.productsviewpager)
                    }
                }

                // Position 0 is conventional and 1 is Islamic, because setviewpagerAdapter adds
                // the fragments in that order. Checking the radio here fires the group listener
                // only when the checked button actually changes.
                if (position == 0) {
                    bindingView.productsviewpager.currentItem = 0
                    val changed = onBoardingType != OnboardingType.NTB_CONV
                    onBoardingType = OnboardingType.NTB_CONV
                    bindingView.ntbConventionalRadio.setChecked(true)
                    if (changed) AppsFlyerAnalyticsTracker.logClickEvent(
                        applicationContext,
                        "applyProduct_ApplyConventional_Click"
                    )
                } else if (position == 1) {
                    bindingView.productsviewpager.currentItem = 1
                    val changed = onBoardingType != OnboardingType.NTB_ISL
                    onBoardingType = OnboardingType.NTB_ISL
                    bindingView.ntbIslamicRadio.setChecked(true)
                    if (changed) AppsFlyerAnalyticsTracker.logClickEvent(
                        applicationContext,
                        "applyProduct_ApplyIslamic_click"
                    )
                }
            }
        })


        // Radio taps move the pager, and the resulting onPageSelected sets the same radio, so the
        // two listeners do not keep triggering each other.
        bindingView.conventionalOrIslamicRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.ntb_conventional_radio -> {
                    val changed = onBoardingType != OnboardingType.NTB_CONV
                    onBoardingType = OnboardingType.NTB_CONV
                    bindingView.productsviewpager.currentItem = 0
                    if (changed) AppsFlyerAnalyticsTracker.logClickEvent(
                        this,
                        "applyProduct_ApplyConventional_Click"
                    )
                    bindingView.ntbConventionalRadio.setTypeface(null, Typeface.BOLD)
                    bindingView.ntbIslamicRadio.setTypeface(null, Typeface.NORMAL)
                }
                R.id.ntb_islamic_radio -> {
                    val changed = onBoardingType != OnboardingType.NTB_ISL
                    onBoardingType = OnboardingType.NTB_ISL
                    bindingView.productsviewpager.currentItem = 1
                    if (changed) AppsFlyerAnalyticsTracker.logClickEvent(
                        this,
                        "applyProduct_ApplyIslamic_click"
                    )
                    bindingView.ntbConventionalRadio.setTypeface(null, Typeface.NORMAL)
                    bindingView.ntbIslamicRadio.setTypeface(null, Typeface.BOLD)
                }
            }

        }


        // Looked up from the inflated content view, so this must come after setContentView.
        toolbar = findViewById(R.id.toolbar)

        val logo = R.drawable.fab_logo
        val logoDescription = getString(R.string.cd_logo)
        setupToolbar(toolbar, logo, logoDescription)
        toolbar.setTitleTextColor(
            ContextCompat.getColor(this, R.color.toolbar_text_color)
        )

        val toolbar_title = getString(R.string.apply_for_a_product)
        setToolBarTitle(title = toolbar_title)

        enableBackNavigation()

        // Arabic locales get the mirrored back arrow to suit right-to-left layout.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.fab_ic_back_ar)
        } else {
            toolbar.setNavigationIcon(R.drawable.fab_ic_back)
        }

        toolbar.title = ""

        FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en")
            .equals("ar")

        // The loading and error observers are attached last but still receive any value the
        // LiveData already holds.
        viewModel?.showLoading?.observe(this) { showProgresDialog() }
        viewModel?.dismissLoading?.observe(this) { hideProgressDialog() }
        viewModel?.showError?.observe(this) { error -> showError(error) }
    }

    /**
     * Builds a new adapter with two new fragments on every call, so a later call replaces the
     * pages instead of adding to them.
     */
    fun setviewpagerAdapter(
        convEnumSubset: ArrayList<OnboardingJourneyEligibility>,
        islEnumSubset: ArrayList<OnboardingJourneyEligibility>
    ) {
        productsAdapter = HomeViewPagerAdapter(
            supportFragmentManager,
            lifecycle
        )

        // The boolean passed in marks the track: false for conventional, true for Islamic.
        emiratesIdLandingScreenCNVFragment = EmiratesIdLandingScreenFragment
            .applyProductFabFragmentInstance(convEnumSubset, false)

        emiratesIdLandingScreenISLFragment = EmiratesIdLandingScreenFragment
            .applyProductFabFragmentInstance(islEnumSubset, true)

        // add fragments here
        emiratesIdLandingScreenCNVFragment?.let {
            // Insertion order sets page positions, and onPageSelected relies on this order.
            productsAdapter.addFrag(
                it,
                getString(R.string.conventional)
            )
        }
        emiratesIdLandingScreenISLFragment?.let {
            productsAdapter.addFrag(
                it,
                getString(R.string.islamic)
            )
        }

        // With a page limit of 2, both pages stay created, so switching tabs does not recreate
        // either fragment.
        bindingView.productsviewpager.setAdapter(productsAdapter)
        // Set offscreen page limit
        bindingView.productsviewpager.setOffscreenPageLimit(2)
    }
}

/*
 * Shows the new-to-bank product list and checks each chosen onboarding journey against the view
 * model's precheck result, the device's country and NFC support. The next step is either the
 * journey's own onboarding screen or a lead-generation form. A tap in the list stores the journey
 * in selectedJourney and asks the view model to register the device token. The precheck result
 * then opens an instructions bottom sheet, whose continue button packs a Bundle and routes to the
 * journey's activity. Location comes from the cached user location or from a location manager
 * built here; the Geocoder turns it into a country code that is pushed into the view model's
 * location LiveData. The shared fields selectedJourney, countryCode and isLocationReceived are
 * written by the tap, location and permission callbacks and read by every observer, so a journey
 * must be picked before its precheck or location result is handled.
 */
package com.bridenix.personalbanking.customeronboarding.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductItemType
import com.bridenix.personalbanking.applynewproduct.views.ApplyNewProductActivity
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.GoogleLocationManager
import com.bridenix.personalbanking.common.helpers.HuaweiLocationManager
import com.bridenix.personalbanking.common.helpers.PbLocationManager
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.customeronboarding.adapters.NtbProductsListAdapter
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions
import com.bridenix.personalbanking.models.productselector.CustomerOnboardCriteria
import com.bridenix.personalbanking.models.productselector.OnboardingJourneyEligibility
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields
import com.bridenix.personalbanking.models.productselector.PreRequisiteDetails
import com.bridenix.personalbanking.nfc.NfcUtils
import com.bridenix.personalbanking.productselector.prejourney.PreJourneyButtonOnClickListener
import com.bridenix.personalbanking.productselector.prejourney.PsPreJourneyInstructionsBottomSheet
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil
import com.bridenix.personalbanking.utils.GHmsUtils
import com.bridenix.personalbanking.utils.PermissionUtils
import java.io.IOException
import java.util.Locale

/**
 * Implements PbLocationListener so the location manager it creates can report back through
 * updateCurrentLocation.
 */
class EmiratesIdLandingScreenActivity : NavigationComponentActivity(), PbLocationManager.PbLocationListener {
    private lateinit var toolbar: Toolbar
    var viewModel: EmiratesLandingScreenViewModel? = null
    /**
     * Journey from the most recent product-list tap. It is null until the first tap and is read by
     * the precheck, loading, location, NFC and continue handlers to choose analytics events and
     * destinations.
     */
    private var selectedJourney: DocumentScanJourneyFlow? = null
    private var ntbProductsListAdapter: NtbProductsListAdapter? = null
    /**
     * Becomes true on the first location callback, even one that carries no location. Until then,
     * dismissLoading keeps the progress dialog up for journeys outside the five it lists.
     */
    private var isLocationReceived: Boolean = false

    /**
     * Country code geocoded from the cached or freshly received location. When it is null or
     * empty, the combined observer sends the user to lead generation as LOCATION_DISABLED.
     */
    private var countryCode: String? = null

    /**
     * True once updates are requested or a cached location is used. False after a permission
     * denial or a cancelled location request.
     */
    private var isLocationUpdateStarted = false
    /**
     * Created at most once, and only when no cached location exists. Otherwise it stays null, and
     * the start and stop calls made through it do nothing.
     */
    var pbLocationManager: PbLocationManager? = null

    /**
     * Connects the view model, the product list, the location lookup and all observers. Later
     * steps such as the precheck, the location result, loading state and errors report back
     * through the view model's LiveData, so the observers are registered here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emirates_id_landing_screen)
        viewModel = ViewModelProviders.of(this).get(
            EmiratesLandingScreenViewModel::class.java
        )
        viewModel?.fetchCommonData()
        val campaignCode = FABApplication.CAMPAIGN_CODE_GLOBAL_COMPONENT
        val mediaSource = FABApplication.MEDIA_SOURCE_GLOBAL_COMPONENT

        // Media source and campaign code are sent only when both global values are non-empty. For
        // example, a campaign code with an empty media source sends just the AppsFlyer UID.
        if (campaignCode.isNullOrEmpty() || mediaSource.isNullOrEmpty()) {
            viewModel?.setOnboardingOriginDetails(
                OnboardingOriginFields(
                    appFlyerId = AppsFlyerLib.getInstance()?.getAppsFlyerUID(this)
                )
            )
        } else {
            viewModel?.setOnboardingOriginDetails(
                OnboardingOriginFields(
                    appFlyerMediaSource = mediaSource,
                    appFlyerCampaignCode = campaignCode,
                    appFlyerId = AppsFlyerLib.getInstance()?.getAppsFlyerUID(this)
                )
            )
        }

        // An intent with no extras keeps the default title. The title switches to the Islamic
        // text only when isFABIslamic is true.
        if (intent.extras?.getBoolean("isFABIslamic") == true) {
            (findViewById<PbTextView>(R.id.tvTitle)).text =
                resources.getString(R.string.title_islamic)
        }
        // init runs before setUpProductsListView, which reads viewModel.ntbProductsList once to
        // fill or hide the list. Without the ELIGIBLE_LIST extra, init is skipped.
        intent?.let {
            it.extras?.let { bundle ->
                bundle.getParcelableArrayList<OnboardingJourneyEligibility>("ELIGIBLE_LIST")
                    ?.let {
                        viewModel?.init(it)
                    }
            }
        }
        setUpProductsListView()
        // Runs after the view model exists because a cached location is pushed straight into its
        // locationLiveData.
        createLocationManagerInstance()

        // The shopmart flag defaults to false when the extra is absent.
        viewModel?.callPageLoadingEventAnalyticsTag(
            intent?.getBooleanExtra(
                "navigating_from_shopmart",
                false
            )

        )

        // Runs for each precheck result and branches on selectedJourney. Each conventional branch
        // logs its click events, adds a shopsmart event when the screen was opened from shopmart,
        // and opens the instructions sheet with the result's referenceId. The Islamic branches
        // first hide the progress dialog and pass applicationId instead. A null journey or a
        // bundle journey matches no branch, so the result gets no handling.
        viewModel?.precheckResponse?.observe(this) {
            Bundle()
            when (selectedJourney) {
                DocumentScanJourneyFlow.NTB_CASA_AND_CC -> {

                    AppsFlyerAnalyticsTracker.logClickEvent(
                        this@EmiratesIdLandingScreenActivity,
                        "ccApplyProduct_ApplyNowForFabCCApproval"
                    )
                    GoogleAnalyticTracker.logClickEvent("ccApplyProduct_ApplyNowForFabCCApproval")
                    if (intent != null && intent.getBooleanExtra(
                            "navigating_from_shopmart",
                            false
                        )
                    ) {
                        viewModel?.callClickEventAnalyticsTag("shopsmart_fab_account_card_click")
                    }
                    // The cast requires the result to be a CustomerOnboardCriteria, and any other
                    // type throws ClassCastException. After the cast, Kotlin smart-casts it for
                    // the remaining arguments.
                    showPreJourneyInstructionsBottomSheet(
                        DocumentScanJourneyFlow.NTB_CASA_AND_CC,
                        (it as CustomerOnboardCriteria).referenceId,
                        it.allowedCountries,
                        it.preRequisiteDetails
                    )

                }
                DocumentScanJourneyFlow.NTB_CC -> {
                    AppsFlyerAnalyticsTracker.logClickEvent(
                        this@EmiratesIdLandingScreenActivity,
                        "applyProduct_applyNowNTB_cc"
                    )
                    GoogleAnalyticTracker.logClickEvent("applyProduct_applyNowNTB_cc")
                    if (intent != null && intent.getBooleanExtra(
                            "navigating_from_shopmart",
                            false
                        )
                    ) {
                        viewModel?.callClickEventAnalyticsTag("shopsmart_fab_credit_card_click")
                    }
                    showPreJourneyInstructionsBottomSheet(
                        DocumentScanJourneyFlow.NTB_CC,
                        (it as CustomerOnboardCriteria).referenceId,
                        it.allowedCountries,
                        it.preRequisiteDetails
                    )
                }
                DocumentScanJourneyFlow.NTB_CASA -> {
                    GoogleAnalyticTracker.logClickEvent("fab_account_select_product_apply_now")
                    if (intent != null && intent.getBooleanExtra(
                            "navigating_from_shopmart",
                            false
                        )
                    ) {
                        viewModel?.callClickEventAnalyticsTag("shopsmart_current_account_click")
                    }
                    showPreJourneyInstructionsBottomSheet(
                        DocumentScanJourneyFlow.NTB_CASA,
                        (it as CustomerOnboardCriteria).referenceId,
                        it.allowedCountries,
                        it.preRequisiteDetails
                    )
                }
                DocumentScanJourneyFlow.NTB_CASA_AND_PIL -> {
                    GoogleAnalyticTracker.logClickEvent("applyProduct_applyNowNTB_PIL_casa")
                    AppsFlyerAnalyticsTracker.logClickEvent(
                        this@EmiratesIdLandingScreenActivity,
                        "applyProduct_applyNowNTB_PIL_Lets_Go_Click"
                    )
                    if (intent != null && intent.getBooleanExtra(
                            "navigating_from_shopmart",
                            false
                        )
                    ) {
                        viewModel?.callClickEventAnalyticsTag("shopsmart_fab_account_card_click")
                    }
                    showPreJourneyInstructionsBottomSheet(
                        DocumentScanJourneyFlow.NTB_CASA_AND_PIL,
                        (it as CustomerOnboardCriteria).referenceId,
                        it.allowedCountries,
                        it.preRequisiteDetails
                    )
                }

                DocumentScanJourneyFlow.NTB_CASA_ISL -> {
                    hideProgressDialog()
                    GoogleAnalyticTracker.logClickEvent("fab_isl_account_select_product_apply_now")
                    AppsFlyerAnalyticsTracker.logClickEvent(
                        this@EmiratesIdLandingScreenActivity,
                        "fab_isl_account_select_product_apply_now"
                    )
                    if (intent != null && intent.getBooleanExtra(
                            "navigating_from_shopmart",
                            false
                        )
                    ) {
                        viewModel?.callClickEventAnalyticsTag("shopsmart_isl_current_account_click")
                    }
                    // Islamic branches pass applicationId in the referenceId slot. The continue
                    // listener later copies that value into the applicationId extra.
                    showPreJourneyInstructionsBottomSheet(
                        DocumentScanJourneyFlow.NTB_CASA_ISL,
                        it.applicationId,
                        (it as CustomerOnboardCriteria).allowedCountries,
                        it.preRequisiteDetails
                    )
                }

                DocumentScanJourneyFlow.NTB_CC_ISL -> {
                    hideProgressDialog()
                    GoogleAnalyticTracker.logClickEvent("applyProduct_applyNowNTB_isl_cc")
                    AppsFlyerAnalyticsTracker.logClickEvent(
                        this@EmiratesIdLandingScreenActivity,
                        "cc_ntb_isl_applynow_letsgo_click"
                    )
                    if (intent != null && intent.getBooleanExtra(
                            "navigating_from_shopmart",
                            false
                        )
                    ) {
                        viewModel?.callClickEventAnalyticsTag("shopsmart_isl_fab_credit_card_click")
                    }
                    showPreJourneyInstructionsBottomSheet(
                        DocumentScanJourneyFlow.NTB_CC_ISL,
                        it.applicationId,
                        (it as CustomerOnboardCriteria).allowedCountries,
                        it.preRequisiteDetails
                    )
                }


                DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL -> {
                    hideProgressDialog()
                    AppsFlyerAnalyticsTracker.logClickEvent(
                        this@EmiratesIdLandingScreenActivity,
                        "applyProduct_applyNowNTB_ISL_PIL_Lets_Go_Click"
                    )
                    if (intent != null && intent.getBooleanExtra(
                            "navigating_from_shopmart",
                            false
                        )
                    ) {
                        viewModel?.callClickEventAnalyticsTag("shopsmart_isl_fab_credit_card_click")
                    }
                    showPreJourneyInstructionsBottomSheet(
                        DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL,
                        it.applicationId,
                        (it as CustomerOnboardCriteria).allowedCountries,
                        it.preRequisiteDetails
                    )
                }
                else -> {}
            }
        }
        //If we have current location  in AppCache then we will use that else will get location using location listener
        viewModel?.countryCodeCurrentLocationCombinedLiveData?.observe(this) {
            // Acts only when both parts of the pair are non-null. The check uses this activity's
            // countryCode field, not the pair's second value. With a code present, the flow goes
            // on to the NFC check when first is empty or contains the trimmed code, for example
            // code "AE" with first containing "AE". Any other code shows the outside-UAE dialog.
            it?.let { it ->
                if (it.first != null && it.second != null) {
                    hideProgressDialog()
                    if (!countryCode.isNullOrEmpty()) {
                        if (it.first.isNullOrEmpty()
                            || it.first!!.contains(countryCode?.trim()?.toString())
                        ) {
                            nfcAvailabilityCheck()
                        } else {
                            // Only the analytics event differs by journey; both paths open the
                            // same outside-UAE dialog.
                            if (selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_PIL) {
                                GoogleAnalyticTracker.logClickEvent("ntb_casa_pl_outside_uae_ok_click")
                            } else {
                                GoogleAnalyticTracker.logClickEvent("ntb_otside_uae_ok_click")
                            }
                            showLeadGenerationReason(
                                resources.getString(R.string.title_outside_uae),
                                resources.getString(R.string.message_outside_uae),
                                LeadReasonDescriptions.OUTSIDE_UAE
                            )
                        }
                    } else {
                        // A null or empty country code, whether from a failed geocode or a missing
                        // location, is treated as location disabled.
                        redirectToLeadGenerationJourney(LeadReasonDescriptions.LOCATION_DISABLED)
                    }
                }
            }
        }

        toolbar = findViewById(R.id.toolbar)
        setupToolbar(
            toolbar,
            R.drawable.ic_close,
            getString(R.string.apply_for_product_screen_title)
        )
        enableBackNavigation()

        GoogleAnalyticTracker.logScreenName(
            "applyForProduct_view",
            "Apply for Product Screen")

        // Every showLoading event raises the dialog. It is hidden by dismissLoading, by the
        // Islamic precheck branches and by the combined location observer.
        viewModel?.showLoading?.observe(this) {
            showProgresDialog()
        }

        // For these five journeys the dialog closes on every dismissLoading event. For any other
        // journey, null included, it closes only after a location callback has arrived. For
        // example, NTB_CC_ISL before any location callback keeps the dialog showing.
        viewModel?.dismissLoading?.observe(this) {
            if (selectedJourney == DocumentScanJourneyFlow.NTB_CC
                || selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_CC
                || selectedJourney == DocumentScanJourneyFlow.NTB_CASA
                || selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_PIL
                || selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL
            ) {
                hideProgressDialog()
            } else {
                if (isLocationReceived) {
                    hideProgressDialog()
                }
            }

        }

        viewModel?.showError?.observe(this) {
            showError(it)
        }

    }

    /**
     * Runs on every destroy of the activity, so the back analytics are sent whenever it is
     * destroyed, with the shopmart flag passed as read from the intent.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.callBackButtonPressAnalyticsTag(
            intent?.getBooleanExtra(
                "navigating_from_shopmart",
                false
            )
        )
        GoogleAnalyticTracker.logClickEvent("fab_account_select_product_back")
    }

    /**
     * Handles the continue tap from the instructions sheet. It copies isFABIslamic, the selected
     * journey, referenceId and the allowed countries into a Bundle, then adds journey-specific
     * extras and picks a route. Only referenceId and allowedCountries are taken from the
     * arguments; the journey comes from selectedJourney. A journey with no branch below, such as a
     * bundle journey or null, navigates nowhere.
     */
    private val onContinueClickListner =
        object : PreJourneyButtonOnClickListener {
            override fun onContinueClick(
                journeyFlow: DocumentScanJourneyFlow,
                referenceId: String?,
                allowedCountries: List<StaticData?>?,
                originatedFrom: String?,
                productList: List<String?>?,
            ) {
                val bundle = Bundle()
                // An intent with no extras passes false, as onCreate reads it.
                bundle.putBoolean(
                    "isFABIslamic", intent.extras?.getBoolean("isFABIslamic") == true
                )
                bundle.putSerializable("FAB_ON_BOARDING_JOURNEY_TYPE_ENUM", this@EmiratesIdLandingScreenActivity.selectedJourney)
                bundle.putString("referenceId", referenceId)
                // The cast needs allowedCountries to be a non-null java.util.ArrayList. Null or
                // any other List type throws here, before any navigation.
                bundle.putParcelableArrayList(
                    "allowedcountrylist",
                    allowedCountries as java.util.ArrayList<StaticData>
                )

                // NTB_CASA_AND_CC, NTB_CASA and NTB_CC share one route and differ only in extras.
                // The partner flag is false for the first and third, and NTB_CC also gets the
                // minimum salary.
                if (this@EmiratesIdLandingScreenActivity.selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_CC) {
                    bundle.putBoolean("IS_PARTNER_FLOW", false)
                    Router.PRODUCT_SELECTOR_ON_BOARDING_WITH_EMIRATE_ID.navigateToActivity(
                        this@EmiratesIdLandingScreenActivity,
                        bundle
                    )
                } else if (this@EmiratesIdLandingScreenActivity.selectedJourney == DocumentScanJourneyFlow.NTB_CASA) {
                    Router.PRODUCT_SELECTOR_ON_BOARDING_WITH_EMIRATE_ID.navigateToActivity(
                        this@EmiratesIdLandingScreenActivity,
                        bundle
                    )
                } else if (this@EmiratesIdLandingScreenActivity.selectedJourney == DocumentScanJourneyFlow.NTB_CC) {
                    bundle.putBoolean("IS_PARTNER_FLOW", false)
                    bundle.putParcelable(
                        "MINIMUM_SALARY_LIMIT",
                        viewModel?.minSalary
                    )
                    Router.PRODUCT_SELECTOR_ON_BOARDING_WITH_EMIRATE_ID.navigateToActivity(
                        this@EmiratesIdLandingScreenActivity,
                        bundle
                    )
                } else if (this@EmiratesIdLandingScreenActivity.selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_PIL) {
                    // minSalary and allowedEmplCategory are read from the view model at tap time.
                    // A null view model puts null values into the Bundle.
                    bundle.putParcelable(
                        "MINIMUM_SALARY_LIMIT",
                        viewModel?.minSalary
                    )
                    bundle.putStringArrayList(
                        "ALLOWED_EMP_CATEGORY",
                        viewModel?.allowedEmplCategory
                    )
                    Router.PRODUCT_SELECTOR_ON_BOARDING_WITH_EMIRATE_ID.navigateToActivity(
                        this@EmiratesIdLandingScreenActivity,
                        bundle
                    )
                } else if (this@EmiratesIdLandingScreenActivity.selectedJourney == DocumentScanJourneyFlow.NTB_CASA_ISL) {
                    // Overwrites the isFABIslamic value copied above with false, moves the
                    // received id into applicationId and replaces referenceId.
                    bundle.putBoolean("isFABIslamic", false)
                    bundle.putString("applicationId", referenceId)
                    bundle.putString("referenceId", "")
                    Router.PRODUCT_SELECTOR_ON_BOARDING_WITH_EMIRATE_ID.navigateToActivity(
                        this@EmiratesIdLandingScreenActivity,
                        bundle
                    )
                } else if (this@EmiratesIdLandingScreenActivity.selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL) {
                    // Uses the same salary and employment extras as the conventional loan journey,
                    // but keys the id as applicationId and takes the Islamic loan route.
                    bundle.putString("applicationId", referenceId)
                    bundle.putParcelable(
                        "MINIMUM_SALARY_LIMIT",
                        viewModel?.minSalary
                    )
                    bundle.putStringArrayList(
                        "ALLOWED_EMP_CATEGORY",
                        viewModel?.allowedEmplCategory
                    )
                    Router.ISLAMIC_NTB_PIL_ACTIVITY.navigateToActivity(
                        this@EmiratesIdLandingScreenActivity,
                        bundle
                    )
                } else if (this@EmiratesIdLandingScreenActivity.selectedJourney == DocumentScanJourneyFlow.NTB_CC_ISL) {
                    // Islamic card journey: only applicationId is added before routing to the
                    // Islamic card screen.
                    bundle.putString("applicationId", referenceId)
                    Router.PRODUCT_SELECTOR_ISLAMIC_CC_ACTIVITY.navigateToActivity(
                        this@EmiratesIdLandingScreenActivity,
                        bundle
                    )
                }
            }
        }


    /**
     * Handles only PermissionUtils.PERMISSION_CODE, and success is judged from the first grant
     * result alone. When it is granted, each ACCESS_FINE_LOCATION entry re-registers the device
     * token for the selected journey and starts location updates. An empty or denied result counts
     * as location disabled and goes to lead generation. Any other request code publishes an empty
     * value to locationLiveData.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionUtils.PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The loop compares permission names, not their individual results, so one grant
                // of the first entry triggers an update for each matching name.
                permissions.indices.forEach {
                    if (permissions[it] == "android.permission.ACCESS_FINE_LOCATION") {
                        selectedJourney?.let { viewModel?.registerDeviceToken(it) }
                        startLocationUpdate()
                    }
                }

            } else {
                isLocationUpdateStarted = false
                redirectToLeadGenerationJourney(LeadReasonDescriptions.LOCATION_DISABLED)
            }
        } else {
            viewModel?.locationLiveData?.value = ""
        }
    }

    /**
     * With a cached user location, the location manager is skipped entirely. Otherwise it builds a
     * manager once: HuaweiLocationManager when GHmsUtils reports the service available,
     * GoogleLocationManager otherwise. Updates start only when location services are on and the
     * permission is already held; this method never requests the permission.
     */
    private fun createLocationManagerInstance() {
        if (AppCache.getmUserCurrentLocation() == null) {
            if (pbLocationManager == null) {
                pbLocationManager = when (GHmsUtils.isHuaweiServiceAvailable(this)) {
                    true -> {
                        HuaweiLocationManager(this, this)
                    }

                    false -> {
                        // HuaweiMobile services are not available
                        GoogleLocationManager(this, this)
                    }
                }
            }
            if (isLocationEnabled(this)
                && PermissionUtils.hasPermissions(
                    this,
                    *arrayOf(PermissionUtils.LOCATION_PERMISSION)
                )
            ) {
                startLocationUpdate()
            }
        } else {
            // countryCode is set before locationLiveData so that the combined observer, which
            // reads the field, sees the new code.
            val location = AppCache.getmUserCurrentLocation()!!
            countryCode = getCountryCode(
                this,
                location.latitude,
                location.longitude
            )
            viewModel?.locationLiveData?.setValue(countryCode)
            isLocationUpdateStarted = true
        }
        onUserInteraction()
    }

    /**
     * Stops any running location updates whenever the activity stops.
     */
    override fun onStop() {
        super.onStop()
        pbLocationManager?.stopLocationUpdates()
    }

    /**
     * On API 28 (P) and later it asks LocationManager directly. On older versions it reads the
     * Settings.Secure location mode, which defaults to 0 when unset; 0 equals LOCATION_MODE_OFF
     * and so reads as disabled.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        var locationMode = 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager: LocationManager =
                context.getSystemService(LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            locationMode =
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0)
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }


    /**
     * A non-null location is geocoded into countryCode and published. A null location leaves
     * countryCode unchanged, and the error argument is not used. Either way the location is marked
     * as received and updates stop after this first callback.
     */
    override fun updateCurrentLocation(location: Location?, error: java.lang.Exception?) {
        location?.let {
            countryCode = getCountryCode(this, it.latitude, it.longitude)
            viewModel?.locationLiveData?.value = countryCode
        }
        isLocationReceived = true
        pbLocationManager?.stopLocationUpdates()

    }


    /**
     * Product bean sent to the lead-generation screen for the account journey.
     */
    private fun generateAccountBin(): ApplyProductBean {
        val bean = ApplyProductBean()
        bean.applyProductItemType = ApplyProductItemType.NORMAL
        bean.applyProductTitle = resources.getString(R.string.current_or_savings_account)
        bean.code = "PROD_TYPE_ACCOUNT_SAVINGS"
        return bean
    }

    /**
     * Product bean for the lead-generation screen, used for every journey that is neither NTB_CASA
     * nor NTB_CASA_AND_PIL.
     */
    private fun generateCreditCardBin(): ApplyProductBean {
        val bean = ApplyProductBean()
        bean.applyProductItemType = ApplyProductItemType.NORMAL
        bean.applyProductTitle = resources.getString(R.string.credit_card)
        bean.code = "PROD_TYPE_CREDIT_CARDS"
        return bean
    }

    /**
     * Product bean for the lead-generation screen when the journey is NTB_CASA_AND_PIL.
     */
    private fun generatePersonalLoanBin(): ApplyProductBean {
        val bean = ApplyProductBean()
        bean.applyProductItemType = ApplyProductItemType.NORMAL
        bean.applyProductTitle = resources.getString(R.string.personal_loan)
        bean.code = "PROD_TYPE_LOANS_MORTGAGES"
        return bean
    }

    /**
     * Asks the Geocoder for at most one address at the coordinates, using the device's default
     * locale, and returns that address's country code. A null list, an empty list or an
     * IOException all return null. The combined observer treats null as location disabled.
     */
    private fun getCountryCode(ctx: Context, lat: Double, lng: Double): String? {
        var countryCode: String? = null
        val defaultLocale = Locale.getDefault()
        val geoCoder = Geocoder(ctx, defaultLocale)
        try {
            val address = geoCoder.getFromLocation(lat, lng, 1)
            if (address != null) {
                if (address.isNotEmpty()) {
                    countryCode = address[0].countryCode
                }
            }
        } catch (e: IOException) {

        }
        return countryCode
    }


    /**
     * Has three outcomes. If NFC hardware is present and enabled, it moves on by setting
     * moveToNextOnBoardingScreen to the selected journey. If it is present but off, it shows a
     * dialog whose action opens the NFC settings screen with request code 0. With no NFC hardware,
     * it logs an analytics event and offers lead generation with NO_NFC.
     */
    private fun nfcAvailabilityCheck() {
        if (NfcUtils.isNfcAvailable(this)) {
            if (NfcUtils.isNfcEnabled(this)) {
                viewModel?.moveToNextOnBoardingScreen?.setValue(selectedJourney)
            } else {
                val nfcUnableDialog = CustomAlertDialogWithIconsUtil.getEmiratesCardErrorDialog(
                    resources.getString(R.string.title_enable_nfc),
                    resources.getString(R.string.message_enable_nfc),
                ) {
                    startActivityForResult(
                        Intent(Settings.ACTION_NFC_SETTINGS),
                        0
                    )
                }
                nfcUnableDialog.show(this)
            }
        } else {
            if (selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_PIL) {
                GoogleAnalyticTracker.logClickEvent("ntb_casa_pl_no_nfc_ok_click")
            } else {
                GoogleAnalyticTracker.logClickEvent("ntb_no_nfc_ok_click")
            }
            showLeadGenerationReason(
                resources.getString(R.string.title_no_nfc),
                resources.getString(R.string.message_no_nfc),
                LeadReasonDescriptions.NO_NFC
            )
        }
    }

    /**
     * Picks the product by journey. NTB_CASA sends the account bean with product_type "101",
     * NTB_CASA_AND_PIL sends the personal-loan bean with "104", and every other journey sends the
     * credit-card bean with "102", Islamic journeys and null included. reason_code is the reason's
     * toString, or null when the reason is null. ntb_fow_name is the journey's toString, which
     * gives "null" when no journey is selected.
     */
    private fun redirectToLeadGenerationJourney(leadReasonDescriptions: LeadReasonDescriptions?) {
        val intent = Intent(this@EmiratesIdLandingScreenActivity, ApplyNewProductActivity::class.java)
        if(selectedJourney == DocumentScanJourneyFlow.NTB_CASA){
            intent.putExtra(
                "product_type",
                "101"
            )
            intent.putExtra("product", generateAccountBin())
        } else if(selectedJourney == DocumentScanJourneyFlow.NTB_CASA_AND_PIL){
            intent.putExtra(
                "product_type",
                "104"
            )
            intent.putExtra("product", generatePersonalLoanBin())
        } else  {
            intent.putExtra(
                "product_type",
                "102"
            )
            intent.putExtra("product", generateCreditCardBin())
        }
        intent.putExtra("product_type_code", "CONVENTIONAL")
        intent.putExtra("reason_code", leadReasonDescriptions?.toString())
        intent.putExtra("ntb_fow_name", selectedJourney.toString())
        Router.APPLY_NEW_PRODUCT.navigateToActivity(this, intent)
    }

    /**
     * The dialog offers a single OK button, which opens lead generation first and then dismisses
     * the dialog.
     */
    private fun showLeadGenerationReason(
        title: String,
        message: String,
        leadReasonDescriptions: LeadReasonDescriptions
    ) {
        val leadDialog = CustomAlertDialogWithIconsUtil.getLeadGenerationReasonDialog(title, message)

        leadDialog.setPositiveButton(getString(R.string.okay)) {
            redirectToLeadGenerationJourney(leadReasonDescriptions)
            leadDialog.dismiss()
        }

        leadDialog.show(this)
    }

    /**
     * Handles only request code 2. RESULT_OK re-registers the device token and starts location
     * updates, RESULT_CANCELED goes to lead generation as LOCATION_DISABLED, and other result
     * codes get no action. Request code 0, used when opening the NFC settings, also gets no
     * action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {

                        selectedJourney?.let {
                            viewModel?.registerDeviceToken(
                                it
                            )
                        }
                        startLocationUpdate()
                    }

                    Activity.RESULT_CANCELED -> {
                        isLocationUpdateStarted = false
                        redirectToLeadGenerationJourney(LeadReasonDescriptions.LOCATION_DISABLED)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Marks updates as started before asking the manager. When no manager was created because a
     * cached location existed, only the flag changes.
     */
    private fun startLocationUpdate() {
        isLocationUpdateStarted = true
        pbLocationManager?.startLocationUpdates()
    }

    private fun requestUserLocation() {
        if (!PermissionUtils.hasPermissions(
                this,
                *arrayOf(PermissionUtils.LOCATION_PERMISSION)
            )
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(PermissionUtils.LOCATION_PERMISSION),
                PermissionUtils.PERMISSION_CODE
            )
        } else {
            startLocationUpdate()
        }
    }

    /**
     * The adapter and layout manager are installed only when the RecyclerView has no adapter yet,
     * so a repeat call just refreshes the list. The list is shown and filled from
     * viewModel.ntbProductsList when that list is non-empty. Otherwise the list is hidden,
     * including when the view model is null.
     */
    private fun setUpProductsListView() {

        var productsListView: RecyclerView = findViewById(R.id.products_list_view)
        if (productsListView.adapter == null) {

            // Each tap stores the tapped journey and registers the device token for it. The
            // precheck, loading and continue handlers later read selectedJourney, so it must name
            // the journey whose precheck result comes back. Journeys not listed in this when are
            // ignored.
            ntbProductsListAdapter = NtbProductsListAdapter { it ->

                when (it.journey) {

                    DocumentScanJourneyFlow.NTB_CASA_AND_CC -> {
                        selectedJourney = DocumentScanJourneyFlow.NTB_CASA_AND_CC
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_CASA_AND_CC
                        )
                    }
                    DocumentScanJourneyFlow.NTB_CC -> {
                        selectedJourney = DocumentScanJourneyFlow.NTB_CC
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_CC
                        )
                    }
                    DocumentScanJourneyFlow.NTB_CASA -> {
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_CASA
                        )
                        selectedJourney = DocumentScanJourneyFlow.NTB_CASA
                    }
                    DocumentScanJourneyFlow.NTB_CASA_AND_PIL -> {
                        selectedJourney = DocumentScanJourneyFlow.NTB_CASA_AND_PIL
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_CASA_AND_PIL)
                    }
                    DocumentScanJourneyFlow.NTB_CASA_ISL -> {
                        selectedJourney = DocumentScanJourneyFlow.NTB_CASA_ISL
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_CASA_ISL
                        )
                    }
                    DocumentScanJourneyFlow.NTB_CC_ISL -> {
                        selectedJourney = DocumentScanJourneyFlow.NTB_CC_ISL
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_CC_ISL
                        )
                    }
                    DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL -> {
                        selectedJourney = DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL
                        )
                    }
                    DocumentScanJourneyFlow.NTB_BUNDLE -> {
                        selectedJourney = DocumentScanJourneyFlow.NTB_BUNDLE
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_BUNDLE
                        )
                    }
                    DocumentScanJourneyFlow.NTB_BUNDLE_ISL -> {
                        selectedJourney = DocumentScanJourneyFlow.NTB_BUNDLE_ISL
                        viewModel?.registerDeviceToken(
                            DocumentScanJourneyFlow.NTB_BUNDLE_ISL
                        )
                    }
                    else -> {}
                }
            }

            // A linear layout manager is attached before the adapter so the list can lay out its
            // rows as soon as items arrive.
            productsListView.setHasFixedSize(true)
            productsListView.isNestedScrollingEnabled = true
            productsListView.layoutManager = LinearLayoutManager(this)
            productsListView.adapter = ntbProductsListAdapter
        }

        // submitList hands the view model's list to the adapter.
        if (viewModel?.ntbProductsList?.isNotEmpty() == true) {
            productsListView.visibility = View.VISIBLE
            (productsListView.adapter as NtbProductsListAdapter).submitList(viewModel?.ntbProductsList)
        } else {
            productsListView.visibility = View.GONE
        }
    }

    /**
     * Creates the instructions sheet with onContinueClickListner as its callback, so its continue
     * button leads into the routing above, and shows the sheet through pushSelectFullScreenDialog.
     * The null defaults let a caller leave out the precheck values.
     */
    private fun showPreJourneyInstructionsBottomSheet(
        journeyFlow: DocumentScanJourneyFlow,
        referenceId: String? = null,
        allowedCountries: List<StaticData>? = null,
        preRequisiteDetails: PreRequisiteDetails? = null
    ) {

        val preJourneyDialogBottomSheet = PsPreJourneyInstructionsBottomSheet.newInstance(
            onContinueClickListner,
            journeyFlow,
            referenceId,
            allowedCountries,
            preRequisiteDetails,
        )
        pushSelectFullScreenDialog(preJourneyDialogBottomSheet)
    }
}

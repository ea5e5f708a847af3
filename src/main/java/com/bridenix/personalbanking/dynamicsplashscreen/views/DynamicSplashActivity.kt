/*
 * Turns a campaign or offer launch into a popup or a redirect: it reads the offer id, media
 * source, campaign code and deferred flag from the launch extras, then reacts to the view model's
 * events. A success event carries the campaign content; for some content templates it shows an
 * in-app offer popup whose buttons route the user, otherwise it routes straight to the offer's
 * action link and closes. Routing sends web links to an external viewer (PDFs through an embedded
 * document viewer URL) and app links through the deeplink manager, after mapping them to
 * new-customer or existing-customer variants. The launch fields must be set before the success
 * event arrives, because the routing callbacks read them.
 */
package com.bridenix.personalbanking.dynamicsplashscreen.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import com.bridenix.personalbanking.DeepLinkManager
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails
import com.bridenix.personalbanking.dynamicsplashscreen.viewmodel.DynamicSplashViewModel
import com.bridenix.personalbanking.flutter.personalbanking.CCSdkActivity
import com.bridenix.personalbanking.models.BottomSheetParams
import com.bridenix.personalbanking.models.ErrorDialogModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.selfservice.SelfServiceActivity
import com.bridenix.personalbanking.selfservice.appsflyerdeeplinkdyanamicofferinappdialog.AppsflyerDeeplinkDynamicOfferInAppDialogFragment
import com.bridenix.personalbanking.utils.EventObserver

class DynamicSplashActivity : NavigationComponentActivity() {

    /**
     * Set once in setViewModel during onCreate; reading it before that throws, since it is
     * lateinit.
     */
    lateinit var viewModel: DynamicSplashViewModel
        private set
    /**
     * Media source and campaign code come from the launch extras and are passed on to every
     * deeplink routed from this screen.
     */
    private var mediaSource: String? = null
    private var campaignCode: String? = null
    /**
     * Offer id from the extras; it names the analytics click event and selects the special MAF
     * redirect in the popup's primary action.
     */
    private var dynamicOfferId: String? = null
    internal var templateId: String? = null

    private var isDeferred = false

    /**
     * Kept so the popup's button callbacks can dismiss it before the activity finishes; null until
     * a templated success event arrives.
     */
    var dynamiOfferInAppPopUp : AppsflyerDeeplinkDynamicOfferInAppDialogFragment ?= null
    private var thirdPartyType: String? =null
    override fun isUplift() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the same flag as value and mask turns on layout without limits, so the window
        // can draw past the screen and system bar edges.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setViewModel()
    }

    private fun setViewModel() {
        // Runs before any observer is attached, so every view model event below is handled by this
        // activity's lifecycle.
        viewModel = DynamicSplashViewModel.getInstance(this)
        templateId = intent.extras?.getString("DYNAMIC_OFFER_ID")
        viewModel.registerDeviceToken(intent.extras?.getString("DYNAMIC_OFFER_ID"))

        // Each value is copied only when the extra is present, so a missing key leaves the field
        // null and a missing extras bundle leaves isDeferred false.
        intent.extras?.getString("mediaSource")?.let { mediaSource = it }
        intent.extras?.getString("campaignCode")?.let { campaignCode = it }
        intent.extras?.getString("DYNAMIC_OFFER_ID")?.let { dynamicOfferId = it }
        intent.extras?.let { isDeferred = it.getBoolean("IS_DEFERRED", false) }
        viewModel.showLoading.observe(this) { showProgresDialog() }
        viewModel.dismissLoading.observe(this) { hideProgressDialog() }
        // Both error paths show the error and go back when it is acknowledged, closing this
        // screen.
        viewModel.displayDynamicErrorPopUp.observe(this, EventObserver { errorInfoMessage ->
            showError(errorInfoMessage) {
                onBackPressed()
            }
        })
        // An expired offer gets a fixed message rather than the server's text; see setErrorDialog.
        viewModel.displayOfferExpiaryPopUp.observe(this, EventObserver {
            setErrorDialog()
        })

        viewModel.showError.observe(this) { errorInfo ->
            showError(errorInfo) {
                onBackPressed()
            }
        }

        viewModel.displayDynamicSuccessPopUp.observe(
            this,
            EventObserver { campaignContentResponse ->

                var businessUnit: String? = null
                var subUnit: ArrayList<String>? = null
                // Only the first offer is read; its business unit and sub units are handed to the
                // deeplink manager by both routing paths below.
                campaignContentResponse.offers?.get(0)?.apply {
                    this.businessUnit?.let {
                        businessUnit = it
                    }
                    this.subUnit?.let {
                        subUnit = ArrayList(it)
                    }
                }

                // When the offer id is null this logs "campaign_null", while the analytics click
                // event below is skipped.
                PbLogger.d("Card Product productFilter", "campaign_$dynamicOfferId")
                dynamicOfferId?.let {
                    AppsFlyerAnalyticsTracker.logClickEvent(this, "campaign_$it")
                }
                val template= campaignContentResponse.offers?.get(0)?.contentTemplate
                // These five templates get the in-app popup; any other value, including null,
                // falls through to the direct redirect after the popup block.
                if (template == "template_1" || template == "template_2" || template ==  "template_3" || template== "template_4" || template == "template_6"){
                    thirdPartyType =null
                    // The primary action gets the offer's link: template_6 asks for confirmation
                    // before leaving the app and keeps this screen open, one specific offer id
                    // goes to the MAF journey, and anything else is routed like the direct
                    // redirect below.
                    dynamiOfferInAppPopUp = showAppsflyerDynamicOfferInAppPopUp(
                        campaignContentResponse,
                        primaryActionClick = {
                            val templateType = campaignContentResponse.offers[0].contentTemplate
                            if (templateType == "template_6"){
                                showConfirmDialog(it)
                            }else {
                                // Compared exactly, case included, so only this literal offer id
                                // takes the MAF path.
                                if (dynamicOfferId == "Template_1_FAB_SHARECC_0103"){
                                    reditectToMAFJourney()
                                    dynamiOfferInAppPopUp?.dismiss()
                                    finish()
                                }else {
                                    // An empty link routes nowhere and just dismisses and closes.
                                    if (!it.isNullOrEmpty()) {
                                        // Any link containing a scheme marker anywhere counts as
                                        // web; for example a link holding "https:" inside a query
                                        // is opened as a URL, not as a deeplink.
                                        if (it.contains("http:") || it.contains("https:")) {
                                            // PDF links are wrapped in an embedded document viewer
                                            // URL so a browser can show them.
                                            if (it.contains(".pdf")) {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/gview?embedded=true&url=$it")
                                                    )
                                                )
                                            } else {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW, Uri.parse(it)
                                                    )
                                                )
                                            }
                                        } else {
                                            // Payee links keep their trailing id apart; other
                                            // links are mapped to the new or existing customer
                                            // variant, then handed to the deeplink manager with
                                            // the campaign data.
                                            val deeplinkPair = if (isDeeplinkWithId(it)) {
                                                getDeeplinkWithId(it)
                                            } else {
                                                Pair(getNTBandETBDeeplink(it) ?: "", "")
                                            }
                                            DeepLinkManager().link(
                                                deeplinkPair.first,
                                                this,
                                                mediaSource,
                                                campaignCode,
                                                deeplinkPair.second,
                                                businessUnit,
                                                subUnit,
                                                true
                                            )
                                        }
                                        // The trading account prerequisite link finishes without
                                        // dismissing the popup and marks the inherited timer flag
                                        // after registering for the SDK exit event.
                                        if (it == "fabmb://tradingaccount-prerequisite") {
                                            registerBusEventForFlutterSdkExit()
                                            isFlutterTimerNeeded = true
                                            finish()
                                        } else {
                                            dynamiOfferInAppPopUp?.dismiss()
                                            finish()
                                        }
                                    } else {
                                        dynamiOfferInAppPopUp?.dismiss()
                                        finish()
                                    }
                                }
                            }
                        },
                        secondaryActionClick = { url ->
                            if (!url.isNullOrEmpty()) {
                                // A PDF link opens in the document viewer even without a web
                                // scheme check here.
                                if (url.contains(".pdf")) {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://docs.google.com/gview?embedded=true&url=$url")
                                        )
                                    )
                                } else {
                                    // The leaving warning depends on the offer's action link, not
                                    // on the clicked URL, so the same URL can warn or open
                                    // directly depending on the offer.
                                    val slling = campaignContentResponse.offers?.get(0)?.actionLink
                                        ?: ""
                                    if (slling == "fabmb://tradingaccount-prerequisite") {
                                        showFabLeavingDialog(url)
                                    } else {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(url)
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Unlike the filled branches, which open the link and keep the
                                // popup up, an empty link closes the popup and the screen.
                                dynamiOfferInAppPopUp?.dismiss()
                                finish()
                            }
                        },
                        onDismissListener = {
                            finish()
                        }
                    )
                    // Back cannot dismiss the popup, so the user leaves only through its buttons
                    // or its dismiss listener, which finishes the activity.
                    dynamiOfferInAppPopUp?.setCancelable(false)
                    return@EventObserver
                }

                // A null link returns without finishing, leaving this screen open; an empty link
                // closes it.
                val redirectionURL = campaignContentResponse.offers?.get(0)?.actionLink ?: return@EventObserver
                if (redirectionURL.isNullOrEmpty()) {
                    finish()
                    return@EventObserver
                }
                // Same routing as the popup's primary action, applied straight to the offer's
                // action link.
                if (redirectionURL.contains("http:") || redirectionURL.contains("https:")) {
                    if (redirectionURL.contains(".pdf")) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://docs.google.com/gview?embedded=true&url=$redirectionURL")
                            )
                        )
                    } else {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(redirectionURL)
                            )
                        )
                    }
                } else {
                    val deeplinkPair = if (isDeeplinkWithId(redirectionURL)) {
                        getDeeplinkWithId(redirectionURL)
                    } else {
                        Pair(getNTBandETBDeeplink(redirectionURL) ?: "", "")
                    }
                    DeepLinkManager().link(
                        deeplinkPair.first,
                        this,
                        mediaSource,
                        campaignCode,
                        deeplinkPair.second,
                        businessUnit,
                        subUnit,
                        true
                    )
                }

                // Reached after either routing path, so this screen never stays behind the opened
                // link.
                finish()

            })

        // When the API fails on the MAF path, the user is still sent into the journey and this
        // screen closes.
        viewModel.navigateToMAFJourneyForAPIError.observe(this, EventObserver {
            reditectToMAFJourney()
            finish()
        })
    }

    private fun isDeeplinkWithId(link: String): Boolean {
        // && binds before ||, so either prefix matches on its own; the length checks need
        // something after the prefix, which is 18 characters for payee_code and 23 for
        // payeegroup_code.
        return link.startsWith("fabmb://payee_code") && link.length > 18 || link.startsWith("fabmb://payeegroup_code") && link.length > 23
    }

    // Splits a deeplink of the form "<link>/<id>" into the link and the id.
    private fun getDeeplinkWithId(redirectionURL: String): Pair<String, String> {
        if (isDeeplinkWithId(redirectionURL)) {
            val id = redirectionURL.substring(redirectionURL.lastIndexOf("/") + 1)
            val link = redirectionURL.substring(0, redirectionURL.lastIndexOf("/"))
            return Pair(link, id)
        }
        // A link without the payee prefixes comes back whole with an empty id, matching the Pair
        // built in the non-id branches above.
        return Pair(redirectionURL, "")
    }

    internal fun reditectToMAFJourney() {
        val appStatus = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
        // An empty app state or "PUBLIC" is treated as a user who has not registered; any other
        // state counts as an existing customer.
        if (appStatus.isEmpty() || "PUBLIC".equals(
                FABSharedPref.getString(
                    FABSharedPref.KEY_APP_STATE
                )
            )
        ) {
            // The registration home is opened first and the card SDK activity is started right
            // after it, so the SDK screen is on top.
            Router.REGISTRATION_HOME.navigateToActivity(
                this
            )
            val card = Intent(this, CCSdkActivity::class.java)
            startActivity(card)
        } else {
            // Existing customers get a self service intent tagged with extras that mark a MAF
            // redirection from the splash, passed to the router for the card activity.
            val intent = Intent(this, SelfServiceActivity::class.java)
            intent.putExtra(
                "SELF_SERVICE",
                "PUSH"
            )
            intent.putExtra(
                "ACTION",
                "MAF_ETB_REDIRECTION_FROM_SPLASH"
            )
            Router.ETB_CC_ACTIVITY.navigateToActivity(this, intent)
        }
    }

    // Maps a product deeplink to its new-to-bank or existing-customer variant depending on the app state.
    internal fun getNTBandETBDeeplink(redirectionURL: String): String {
        when (redirectionURL) {
            "fabmb://casa-initiate" -> {
                val appStatus = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                if (appStatus.isEmpty() || "PUBLIC".equals(FABSharedPref.getString(FABSharedPref.KEY_APP_STATE))) {
                    return "fabmb://ntb-casa-entry"
                } else {
                    return "fabmb://etb-casa-entry"
                }
            }
            "fabmb://casa-isl-initiate" -> {
                val appStatus = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                if (appStatus.isEmpty() || "PUBLIC".equals(FABSharedPref.getString(FABSharedPref.KEY_APP_STATE))) {
                    return "fabmb://ntb-isl-casa-entry"
                } else {
                    return "fabmb://etb-islamic-casa-entry"
                }
            }
            "fabmb://multi-product-package-initiate" -> {
                val appStatus = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                if (appStatus.isEmpty() || "PUBLIC".equals(FABSharedPref.getString(FABSharedPref.KEY_APP_STATE))) {
                    return "fabmb://ntb-bundle-initiate"
                } else {
                    return "fabmb://etb-bundle-initiate"
                }
            }
            "fabmb://isl-multi-product-package-initiate" -> {
                val appStatus = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                if (appStatus.isEmpty() || "PUBLIC".equals(FABSharedPref.getString(FABSharedPref.KEY_APP_STATE))) {
                    return "fabmb://ntb-isl-bundle-initiate"
                } else {
                    return "fabmb://etb-isl-bundle-initiate"
                }
            }
            "fabmb://card-initiate" -> {
                val appStatus = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                if (appStatus.isEmpty() || "PUBLIC".equals(FABSharedPref.getString(FABSharedPref.KEY_APP_STATE))) {
                    return "fabmb://ntb-cc-initiate"
                } else {
                    return "fabmb://etb-cc-initiate"
                }
            }
            "fabmb://isl-card-initiate" -> {
                val appStatus = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                if (appStatus.isEmpty() || "PUBLIC".equals(FABSharedPref.getString(FABSharedPref.KEY_APP_STATE))) {
                    return "fabmb://ntb-islamic-cc-entry"
                } else {
                    return "fabmb://etb-islamic-cc-entry"
                }
            }
            "fabmb://pil-initiate" -> {
                val appStatus = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                if (appStatus.isEmpty() || "PUBLIC".equals(FABSharedPref.getString(FABSharedPref.KEY_APP_STATE))) {
                    return "fabmb://ntb-pil-initiate"
                } else {
                    return "fabmb://etb-pil-initiate"
                }
            }

            else -> return redirectionURL
        }
    }

    private fun setErrorDialog() {
        // Builds its own dialog model for the button texts instead of using the server error, and
        // goes back when the dialog is closed.
        showError(
            ErrorInfo(
                resId = "", message = getString(R.string.expired_offer_message)
            ), errorDialogModel = ErrorDialogModel(
                getString(R.string.ok), getString(R.string.connection_failed), getString(R.string.cancel)
            ),
        ) {
            onBackPressed()
        }

    }

    /**
     * Used by the template_6 primary action; only the primary button has a listener, opening the
     * URL while this screen stays open.
     */
    private fun showConfirmDialog(
        redirectUrl: String?=null,trirdPartyJourneyType:String?=null) {
        val bottomSheetParams = BottomSheetParams()
        bottomSheetParams.apply {
            isDraggable = true
            icon = R.drawable.ic_warning
            title = getString(R.string.you_are_leaving)
            bodies =
                listOf(
                    getString(R.string.leaving_app_body_message)
                )
            primaryButtonText = getString(R.string.continue_to_third_party)
            tertiaryButtonText = getString(R.string.e_17)

        }
        val myDialog = GenericBottomSheetDetails.getInstance(bottomSheetParams)
        // A null URL is not parsed, so continuing then opens nothing; callers pass the clicked
        // link.
        myDialog.primaryButtonListener = {
            if (redirectUrl != null) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(redirectUrl)
                    )
                )
            }
        }
        myDialog.show(supportFragmentManager, "GenericBottomSheet")
    }

    /**
     * Warns before the trading account flow's secondary link opens an outside page.
     */
    internal fun showFabLeavingDialog(redirectionWebURL: String) {
        val bottomSheetParams = BottomSheetParams()
        bottomSheetParams.apply {
            isDraggable = true
            icon = R.drawable.ic_warning
            title = getString(R.string.are_you_leaving_fab)
            bodies =
                listOf(getString(R.string.the_third_party_terms_and_privacy_policy_will_be_applicable_and_may_differ_from_that_of_fab))
            primaryButtonText = getString(R.string.cta_continue_with_hyphen)
            tertiaryButtonText = getString(R.string.e_17)

        }
        val myDialog = GenericBottomSheetDetails.getInstance(bottomSheetParams)
        // Opening the page does not finish this activity or dismiss the offer popup.
        myDialog.primaryButtonListener = {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(redirectionWebURL)
                )
            )
        }
        // The sheet is draggable, so this makes it cancelable too; showConfirmDialog does not set
        // this.
        myDialog.isCancelable = bottomSheetParams.isDraggable
        myDialog.show(supportFragmentManager, "GenericBottomSheet")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

}

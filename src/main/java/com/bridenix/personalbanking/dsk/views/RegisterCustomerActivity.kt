/*
 * Hosts the registration flow in a navigation host and picks the entry in onCreate. A cached
 * route's flags can redirect the intent or open a new-or-existing-customer choice dialog. A
 * registration notification or link sends activated users back to splash, and otherwise the
 * registration graph is loaded. While resumed, NFC foreground dispatch targets this activity, so
 * discovered tags return through onNewIntent, are stored in NfcReadParameters and intentNFC, and
 * are announced on the application bus. Back presses and the dialog's buttons depend on flags set
 * in onCreate. The dialog's register button calls the device registration API before moving to the
 * product landing route.
 */
package com.bridenix.personalbanking.dsk.views

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.NfcF
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.builders.VipConfigurator
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.listener.APIResponseListener
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.login.interactors.LoginInteractor
import com.bridenix.personalbanking.login.presenters.LoginPresenter
import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.DefaultAPIResponse
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.registration.request.RegisterDeviceRequest
import com.bridenix.personalbanking.nfc.NfcReadParameters
import com.bridenix.personalbanking.nfc.NfcUtils
import com.bridenix.personalbanking.utils.PermissionUtils

class RegisterCustomerActivity : NfcBaseActivity(), ToolbarStyler {

    /**
     * Last intent that carried an NFC tag, set in onNewIntent and read through getNFCIntent. It is
     * separate from the base class's mNfcIntent, which is set for every new intent.
     */
    protected var intentNFC: Intent? = null
    /**
     * Resolved on the first initNfcAdapter call. It stays null on devices without an adapter, and
     * the dispatch helpers then do nothing.
     */
    private var adapter: NfcAdapter? = null
    private var techListsArray: Array<Array<String>>? = null
    private var mIntentFilters: Array<IntentFilter>? = null
    /**
     * Set only when onCreate handles the registration notification or link. It makes
     * navigateToLoginScreen go to splash, and makes back open splash and finish.
     */
    var isFromRegisterDynamicLink = false
    /**
     * Snapshot of AppCache.requestedRoute taken in onCreate; its bundle flags choose the entry
     * path.
     */
    var requestedRoute: Router? = null
    lateinit var toolbar: CenteredTitleToolbar
    var isNavigatingFromProductSelector = false
    var defaultAPIResponse: DefaultAPIResponse? = null
    private var mPendingIntent: PendingIntent? = null
    var retryCountClick = false
    /**
     * Becomes true in the navigate_from_registration branch of onCreate. Back on
     * RegisterCustomerFragment then reopens the choice dialog instead of leaving.
     */
    var isNewRegistrationEnabled = false
    override fun getNFCIntent(): Intent? = intentNFC

    fun getIsFromRegisterDynamicLink(): Boolean = isFromRegisterDynamicLink

    private fun getContentView() = R.layout.activity_register_customer

    /**
     * Only PermissionUtils.PERMISSION_CODE results are handled. When fine location is among the
     * requested permissions and the first grant result is granted, the nav host's first child
     * fragment is notified through PermissionAcceptedInterface. Fragments that do not implement it
     * are ignored.
     */
    @RequiresApi(api = 23)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionUtils.PERMISSION_CODE){
            if (grantResults.isNotEmpty()){
                permissions.forEach{
                    when (it){
                        Manifest.permission.ACCESS_FINE_LOCATION ->{
                            val sixDigitPermissionsAccepted =
                                (grantResults.isNotEmpty()) &&
                                        (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                            if(sixDigitPermissionsAccepted) {
                                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                                    ?.let {
                                        val childFragment = it.childFragmentManager.fragments.firstOrNull()
                                        if (childFragment is NfcBaseActivity.PermissionAcceptedInterface){
                                            childFragment.onPermissionAccepted()
                                        }
                                    }
                            }
                        }
                    }
                }
            }

        }
    }
    private fun getToolbarTitle(): String {
        return getString(R.string.register_cords_sending)
    }

    private fun handleCloseIcon() {
        hideCloseIcon()
    }



    /**
     * The first call looks up the default adapter and enables dispatch only when NfcUtils reports
     * NFC switched on. Later calls reuse the adapter: they log when NFC has been turned off and
     * otherwise enable dispatch again, since this runs on every onResume.
     */
    private fun initNfcAdapter() {
        if (adapter == null) {
            adapter = NfcAdapter.getDefaultAdapter(this)
            if (adapter != null && NfcUtils.isNfcEnabled(this))
                enableNfcForegroundDispatch()
        } else {
            //already created
            if (!adapter!!.isEnabled)
                PbLogger.e("NFC", "NFC disabled")
            else
                enableNfcForegroundDispatch()
        }

    }

    /**
     * Inflates the registration graph and forces its start destination to the registration parent
     * fragment. The activity's intent extras are passed as start arguments, so whatever the
     * launcher put there reaches that fragment.
     */
    private fun loadRegistrationStepOneFragment() {
        ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment)) as NavHostFragment).run {
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.nav_register_contraints)
            val controller = navController
            graph.setStartDestination(R.id.bsa_registration_parent_fragment)
            controller.setGraph(graph, this@RegisterCustomerActivity.intent.extras)
        }
    }

    /**
     * Only the dynamic-link case leaves this screen. For an ACTIVATED or AUTHENTICATED app state
     * it clears the cached route when that route is REGISTRATION_CUSTOMER, then opens splash and
     * finishes. With any other app state nothing is navigated.
     */
    private fun navigateToLoginScreen(deepLinkFlag: String) {
        if (isFromRegisterDynamicLink) {
            val appState: String = FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
            if ("ACTIVATED".equals(appState) || "AUTHENTICATED".equals(appState)) {
                // Inside AppCache.run, the unqualified requestedRoute resolves to AppCache's
                // property rather than this activity's field, so it is the cache that gets
                // cleared.
                AppCache.run {
                    if (requestedRoute == Router.REGISTRATION_CUSTOMER) {
                        requestedRoute = null
                    }
                }
                val bundle = Bundle()

                Router.SPLASH.navigateToActivity(this, true, bundle)
                finish()
            }
        } else {
            loadRegistrationStepOneFragment()
        }
    }

    /**
     * Colors are resolved from resource ids with ContextCompat. Passing -1 as navIcon removes the
     * icon; for example, (R.color.white_full, -1, a color id) leaves no navigation icon, and any
     * other value is set as a drawable resource.
     */
    override fun changeToolbarStyle(
        @ColorRes textTitleColor: Int,
        @DrawableRes navIcon: Int,
        @ColorRes bgColor: Int
    ) {
        toolbar.setTitleTextColor(ContextCompat.getColor(this@RegisterCustomerActivity, textTitleColor))
        if (navIcon == -1)
            toolbar.navigationIcon = null
        else
            toolbar.setNavigationIcon(navIcon)
        toolbar.setBackgroundColor(ContextCompat.getColor(this@RegisterCustomerActivity, bgColor))
    }


    /**
     * super already stores every new intent and posts NFC_DEVICE_DETECTED. This override
     * additionally saves the tag into NfcReadParameters.nfcTag and intentNFC before posting again,
     * but only when the intent actually carries a tag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //Receive NFC intent while activity is "foreground"
        var tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        if (tag != null) {
            NfcReadParameters.nfcTag = tag
            intentNFC = intent
            (application as FABApplication).bus().send(Event.NFC_DEVICE_DETECTED)
        }

    }

    /**
     * The entry is chosen in a fixed order and the first match returns: the three cached-route
     * flags, then a notification URL extra, then link data. Only when none applies is the
     * registration graph loaded. The dialog and redirect paths return before any graph is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        handleCloseIcon()
        val view = findViewById<View>(R.id.toolbarCmp)
        this.toolbar = view as CenteredTitleToolbar
        val navIcon = getString(R.string.skip_toolbar)
        setupToolbar(this.toolbar, 2131623949, navIcon)
        this.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_full))
        setToolBarTitle(getToolbarTitle())
        enableBackNavigation()
        // Records NO under the staff-id key every time this screen is created.
        FABSharedPref.saveString(FABSharedPref.KEY_STAFF_ID, "NO")
        isNavigatingFromProductSelector = intent.getBooleanExtra("NAVIGATE_FROM_PRODUCT_SELECTOR", false)
        requestedRoute = AppCache.requestedRoute
        // Example: a route whose extras hold both navigate_from_registration=true and
        // mafRegistrationFlow=true takes only this branch, because it returns after showing the
        // dialog.
        if (requestedRoute != null && requestedRoute?.bundleExtra != null) {
            if (requestedRoute?.bundleExtra?.getBoolean("navigate_from_registration", false) == true) {
                isNewRegistrationEnabled = true
                // Replaces the activity's intent with the route's redirection result, which
                // getHomeIntent then returns.
                intent = requestedRoute?.loginRegistrationRedirection(
                    this@RegisterCustomerActivity,
                    requestedRoute
                )
                GoogleAnalyticTracker.logScreenName(
                    "shopsmart_newORexisting_user_view",
                    "Shopsmart Registration New Or Existing User Screen"
                )
                showRegistrationDialog()
                return
            }
        }
        if (requestedRoute?.bundleExtra != null && requestedRoute?.bundleExtra?.getBoolean(
                "mafRegistrationFlow", false
            ) == true
        ) {
            intent = requestedRoute!!.loginRegistrationRedirection(
                this@RegisterCustomerActivity,
                requestedRoute
            )
            return
        }
        if (requestedRoute?.bundleExtra != null && requestedRoute?.bundleExtra?.getBoolean(
                "navigate_from_registration_for_redirection",
                false
            ) == true
        ) {
            intent = requestedRoute?.loginRegistrationRedirection(
                this@RegisterCustomerActivity,
                requestedRoute
            )
            return
        }
        val bundle = Bundle()
        // Only the registration notification value is acted on. Any other notificationURL still
        // returns here, with no graph loaded.
        if (intent.extras != null && intent.extras?.getString("notificationURL") != null) {
            val deepLink = intent.extras?.getString("notificationURL")
            when (deepLink) {
                "exampleapp://registration" -> {
                    isFromRegisterDynamicLink = true
                    bundle.putString("source", "PUSH")
                    bundle.putString("navigate_to", "REGISTRATION_ENTRY")
                    navigateToLoginScreen("exampleapp://registration")

                }
            }
            return
        } else if (intent.data != null) {
            // A null host also passes this check, since null differs from the empty string. Only
            // data with an empty host falls through to loading the graph. Inside, only the
            // /registration path is handled, and every other path returns.
            if (intent.data?.host != "") {
                val url = intent.data?.path
                when (url) {
                    "/registration" -> {
                        isFromRegisterDynamicLink = true
                        bundle.putString("source", "DYNAMICLINK")
                        bundle.putString("navigate_to", "REGISTRATION_ENTRY")
                        navigateToLoginScreen("exampleapp://registration")
                    }
                }
                return
            }
        }
        loadRegistrationStepOneFragment()

    }

    /**
     * Dispatch is enabled again on each resume because Android accepts enableForegroundDispatch
     * only while the activity is in the foreground. Devices without NFC skip it.
     */
    override fun onResume() {
        super.onResume()
        if (NfcUtils.isNfcAvailable(this)) {
            initNfcAdapter()
        }
    }

    /**
     * Tags are delivered to this same activity. SINGLE_TOP routes them to onNewIntent instead of
     * starting a new instance, and the PendingIntent is mutable so the system can add the tag
     * extras. The tech list limits tech-discovered matches to NfcF. An IllegalStateException,
     * thrown when the activity is not in the foreground, is only logged.
     */
    private fun enableNfcForegroundDispatch() {
        try {
            if (adapter != null) {
                val intent = Intent(this, RegisterCustomerActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                val nfcIntentFilter: Array<IntentFilter> = arrayOf(IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                    IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED))
                val pendingIntent = PendingIntent.getActivity(this, 0,
                        intent, PendingIntent.FLAG_MUTABLE)
                val techList = arrayOf<Array<String>>(arrayOf<String>(NfcF::class.java.name))
                adapter!!.enableForegroundDispatch(this, pendingIntent, nfcIntentFilter, techList)
                PbLogger.e("NFC", "NFC Enable Pending")
            }
        } catch (ex: IllegalStateException) {
            PbLogger.e("NFC", ex.toString())
        }
    }

    private fun disableNfcForegroundDispatch() {
        try {
            if (adapter != null) {
                adapter!!.disableForegroundDispatch(this)
            }
        } catch (ex: IllegalStateException) {
        }

    }

    private fun enableNFC() {
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    /**
     * Returns the current intent, which onCreate may have replaced with a route redirection
     * result.
     */
    override fun getHomeIntent(): Intent {
        return intent
    }

    /**
     * With RegisterCustomerFragment on top and isNewRegistrationEnabled set, back reopens the
     * dialog and is consumed. Otherwise the product-selector and dynamic-link cases start their
     * screens, and the base handling still runs afterwards, where a NavBackClickListener fragment
     * may consume the press.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            val childFragment = it.childFragmentManager.fragments.firstOrNull()
            if (childFragment is RegisterCustomerFragment && isNewRegistrationEnabled) {
                showRegistrationDialog()
                return
            }
            if (isNavigatingFromProductSelector) {
                Router.REGISTRATION_HOME.navigateToActivity(this)
            }
            if (isFromRegisterDynamicLink) {
                Router.SPLASH.navigateToActivity(this)
                finish()
            }

        }

        super.onBackPressed()
    }

    /**
     * The primary button registers the device, the secondary loads the registration graph, and
     * closing clears the cached route's extras and finishes the activity. Each choice is logged to
     * Google Analytics.
     */
    private fun showRegistrationDialog() {
        showOnBoardingChoicesInAppPopUp(
            message1 = getString(R.string.shop_smart_pop_up_title),
            message2 = getString(R.string.shop_smart_pop_up_desc),
            img = 2131232505,
            iconImg = R.drawable.ic_my_offers_listing_pink_banner,
            btnText1 = getString(R.string.shop_smart_pop_up_btn_register),
            btnText2 = getString(R.string.shop_smart_pop_up_btn_login),
            startFromExtActivity = false,
            isViewVisibleCross = true,
            primaryBtnCallback = {
                GoogleAnalyticTracker.logClickEvent("shopsmart_new_to_fab_click")
                registerDeviceAPICall()
            },
            secondaryBtnCallback = {
                GoogleAnalyticTracker.logClickEvent("shopsmart_already_fab_customer_click")
                loadRegistrationStepOneFragment()
            },
            exitCallback = {
                if(requestedRoute?.bundleExtra != null) {
                    // Clearing the bundle removes the route flags that onCreate checks from it.
                    requestedRoute?.bundleExtra?.clear()
                }
                GoogleAnalyticTracker.logBackPressEvent("shopsmart_click_back")
                finish()

            },
            false,
            true
        )
    }

    /**
     * VipConfigurator.configure must run first, because the presenter and interactor are then cast
     * to the login types. The request carries only the device id, and the subscription is kept in
     * the screen's disposables. Errors go to showError. On success the activity opens the
     * APPLY_WITH_EMIRATE_ID_LANDING_FAB_PRODUCTS_SCREEN route with navigating_from_shopmart=true
     * and logs the click to both trackers.
     */
    private fun registerDeviceAPICall() {
        VipConfigurator.configure(this, LoginPresenter::class.java, LoginInteractor::class.java)
        val request = RegisterDeviceRequest()
        request.deviceID = CommonUtils.getDeviceId()
        setDisposable((presenter as LoginPresenter).evaluateRegisterDeviceResult( (interactor as LoginInteractor).registerDevice(request)))
        presenter?.apiResponseListener = (object : APIResponseListener {
            override fun onError(errorInfo: ErrorInfo?) {
                showError(errorInfo)
            }

            override fun onSuccess(apiResponse: APIResponse?) {
                val bundle = Bundle()
                bundle.putBoolean("navigating_from_shopmart", true)
                Router.APPLY_WITH_EMIRATE_ID_LANDING_FAB_PRODUCTS_SCREEN.navigateToActivity(this@RegisterCustomerActivity,bundle)
                GoogleAnalyticTracker.logClickEvent("userApply_click_applyWithEmiratesID")
                AppsFlyerAnalyticsTracker.logClickEvent(this@RegisterCustomerActivity,"userApply_click_applyWithEmiratesID")
            }
        })
    }
}

/*
 * Hosts an embedded Flutter module inside a native activity and bridges it to the rest of the app.
 * Before and during creation it fixes language, orientation and edge-to-edge window behaviour,
 * then registers an extra channel once the engine is ready. Dart calls arrive at
 * setBaseMethodCallHandler, which handles shared methods (cache resets, exits, navigation, NPS
 * data, analytics, logout) and passes any other method to the subclass's setMethodCallHandler.
 * getConfigData serialises the current session, settings, location and subclass hooks into JSON
 * for the module. State is shared through AppCache, SessionContext, FABSharedPref and the
 * application event bus rather than held here.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker
import com.bridenix.personalbanking.common.PbContext
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.home2.model.AllProductSplashParam
import com.bridenix.personalbanking.home2.screen.DashboardActivity
import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.AppState
import com.bridenix.personalbanking.models.SessionContext
import com.bridenix.personalbanking.models.Setting
import com.bridenix.personalbanking.models.account.request.CustEstmtPreferenceResponse
import com.bridenix.personalbanking.models.customer.Card
import com.bridenix.personalbanking.nps_survey.NpsSurveyType
import com.bridenix.personalbanking.nps_survey.NpsSurveyUtils
import com.bridenix.personalbanking.personaldetails.views.UpdatePersonalDetailsActivity
import com.google.gson.Gson
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale

/**
 * Subclasses must supply sdkId, additionalParameters and setMethodCallHandler; the open properties
 * below are hooks whose defaults are written into the config JSON unchanged.
 */
abstract class BaseFlutterSdkActivity : BaseFlutterNtbEtbSdkActivity() {

    /**
     * Built from the runtime class, so log lines name the concrete subclass rather than this base
     * class.
     */
    private var TAG = javaClass.simpleName
    /**
     * Starts as the device default and is replaced in onCreate from the stored app language before
     * updateLocale reads it.
     */
    private var selectedLanguage = Locale.getDefault()
    abstract fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    /**
     * Written only on the isOnlyDismissSDK path of EXIT_SDK: true when the "isPresented" argument
     * is true, false for false or a missing argument.
     */
    internal var isPresented = false

    /**
     * Sent as the journey field of SdkConfigData; subclasses override it to start a different
     * flow.
     */
    protected open fun getJourney(): String? = "BAU"

    /**
     * Null by default and passed as dataParameters in the config, so the module receives null
     * unless a subclass overrides it.
     */
    protected open val dataParameters: MutableMap<String, Any?>?
        get() = null

    abstract fun getSdkId(): String

    //override getter
    override fun getBaseSdkId(): String = getSdkId()

    /**
     * Passed to the module as a flag in the config; false unless a subclass opts in.
     */
    protected open val appsFlyerEventsToBePublished: Boolean
        get() = false

    protected open fun getJourneyParameters(): Map<String, Any?>? = null

    /**
     * Acts as a template: generateAdditionalParametersObject copies it and overwrites the session,
     * setting, theme, customer and device fields, while keeping every other field as the subclass
     * set it.
     */
    abstract fun getAdditionalParameters(): AdditionalParameters

    /**
     * Called first in EXIT_SDK, before any argument is read; the default returns null and changes
     * nothing.
     */
    protected open fun dynamicViewModificationOnExitSdk(): Unit? = null

    /**
     * Both read the cached location on every call and return null when none is cached; the values
     * go into the config as they are.
     */
    fun getLatitude(): Double? = AppCache.getmUserCurrentLocation()?.latitude
    fun getLongitude(): Double? = AppCache.getmUserCurrentLocation()?.longitude

    /**
     * Copies the current auth key into a new AppSession, using "" or 0L for any field that is
     * null. When there is no auth key the session keeps its defaults. The session type is set to
     * MB_LOGIN only when the app state is AUTHENTICATED.
     */
    protected open fun generateAppSession(): AppSession {
        val appSession = AppSession()
        if (SessionContext.authKey != null) {
            appSession.convID = SessionContext.authKey?.convID ?: ""
            appSession.encKey = SessionContext.authKey?.encKey ?: ""
            appSession.encIV = SessionContext.authKey?.encIV ?: ""
            appSession.macKey = SessionContext.authKey?.macKey ?: ""
            appSession.eventCtr = SessionContext.authKey?.ec ?: 0L
        }
        if (SessionContext.getAppState() == AppState.AUTHENTICATED) appSession.sessionType =
            AppSession.SessionType.MB_LOGIN
        return appSession
    }

    /**
     * Never returns null; a missing settings list becomes an empty list.
     */
    protected open fun generateSetting(): List<Setting> {
        return SessionContext.getAppSettting() ?: emptyList()
    }

    /**
     * Values are read at call time, so each config built later reflects the current session, theme
     * and customer flags.
     */
    protected open fun generateAdditionalParametersObject(): AdditionalParameters {
        return getAdditionalParameters().copy(
            appSession = generateAppSession(),
            setting = generateSetting(),
            themeMode = this.getAppTheme(),
            isMinorCustomer = CommonUtils.isMinorCustomer(),
            isJointAccount = CommonUtils.isJointAccountCustomer(),
            deviceId = CommonUtils.getStaticDeviceId()
        )
    }

    /**
     * Parses with Gson, matching JSON keys to AdditionalParameters field names; the KCA exit
     * branch uses it only to read the journey.
     */
    fun generateAdditionalParametersObjectFromJSON(additionalParamStr: String): AdditionalParameters {
        val additionalParameters = Gson().fromJson(additionalParamStr, AdditionalParameters::class.java)
        return additionalParameters
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so the window is already set to draw behind system bars on
        // API 35 and above when the base class sets up its content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setDecorFitsSystemWindows(false)
        }

        super.onCreate(savedInstanceState)

        // Portrait on every API level except 26 (O), which is left unspecified.
        requestedOrientation = if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //set first orientation as portrait.
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }else{
            //letting flavors of android o to be in original orientation.
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }


        // Region depends on the stored language: "ar" gives Locale("ar", "AE"), "en" gives
        // Locale("en", "EN"). The prefix test ignores case, so "AR" also gets "AE".
        selectedLanguage =
            if (getAppLanguage().startsWith("ar", ignoreCase = true)) Locale(
                getAppLanguage(), "AE"
            )
            else Locale(
                getAppLanguage(), "EN"
            )
        PbLogger.e("Flutter Activity", "Screen Name - Activity: " + javaClass.simpleName)

        // Must follow the assignment above, because updateLocale reads selectedLanguage.
        updateLocale(this)
    }

    /**
     * Runs for each engine initialisation, so every subclass gets the call-sign channel without
     * registering it itself.
     */
    override fun onFlutterEngineInitialized(flutterEngine: FlutterEngine) {
        CallSignRouterChannel(flutterEngine).registerChannel()
    }

    /**
     * Methods not named in this when, including unknown ones, reach the subclass handler through
     * the else branch, so subclasses cannot take over these names.
     */
    override fun setBaseMethodCallHandler(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // Always sets recall_dashboard_api and replies RESULT_OK, whatever tabName holds.
            RESET_DATA -> {
                var cardNum: String? = null
                // The card number comes from the CARD_DETAILS extra of the launching intent, not
                // from the call arguments.
                val cardDetail = intent?.getParcelableExtra<Card>("CARD_DETAILS")
                if (cardDetail != null) {
                    cardNum = cardDetail.cardNumber
                }
                val type = call.argument<String>("tabName")
                AppCache.addToAppCache("recall_dashboard_api", true)

                // Only the exact string "CARD" triggers the card refresh flags; any other tabName,
                // or none, leaves card caches alone.
                if (type == "CARD") {
                    // The cached entry keyed by the card number is removed only when the number
                    // exists and an entry is stored under it.
                    if (cardNum != null && AppCache.getValueOfAppCache(cardNum) != null) AppCache.deleteCacheObject(
                        cardNum
                    )
                    AppCache.addToAppCache("ALL_CARD_TXNS_RECALL", true)
                    AppCache.addToAppCache("DO_CARD_RELOAD", true)
                    AppCache.addToAppCache("card_management_recall_flag", true)
                    AppCache.addToAppCache("blocked_cards_recall_flag", true)
                }
                result.success(RESULT_OK)
            }

            EXIT_TO_HOME -> {
                val activity = getActivity()
                backToHome(activity)
            }

            // Checks run in a fixed order: logout, then a navigation target, then dismiss-only,
            // then the default exit that routes by app state.
            EXIT_SDK -> {

                //implement any logic if requied.
                dynamicViewModificationOnExitSdk()

                val isLogout = call.argument<Boolean>("isLogout")
                // A missing isLogout argument counts as false.
                if (isLogout == true) {
                    PbLogger.e(TAG, "FAB api on isLogout true")
                    (application as FABApplication).bus().send(Event.LOGOUT_FROM_FLUTTER_SDK)
                    finish()
                    result.success(RESULT_OK)
                    return
                }
                val navigateString = call.argument<String>("navigation")
                // Null or empty navigation skips the when; a non-empty value that matches no case
                // is passed to the subclass handler.
                if (!navigateString.isNullOrEmpty()) {
                    when (call.argument<String>("navigation")) {

                        "fabmb://bundle-kca" -> {

                            val intent = Intent(this, KCASdkActivity::class.java)
                            val bundle = Bundle()

                            // The map is turned back into JSON so the journey can be read from it,
                            // and the same JSON is forwarded to KCASdkActivity. Without the map
                            // the bundle stays empty.
                            val additionalParams = call.argument<HashMap<Any, Any>>("additionalParameters")

                            if(additionalParams != null) {
                                val jsonString = Gson().toJson(additionalParams)

                                bundle.putString(
                                    "JOURNEY_FLOW_KEY",
                                    generateAdditionalParametersObjectFromJSON(jsonString).journey
                                )

                                bundle.putString(
                                    "additionalParameters",
                                    Gson().toJson(additionalParams)
                                )
                            }

                            intent.putExtras(bundle)
                            startActivity(intent)
                            finish()

                        }
                        "USER_PROFILE" -> {
                            // Starts the personal details screen through the router and closes
                            // this activity.
                            val bundle = Bundle()
                            bundle.putString("REDIRECTION_TARGET", "target.from.expire.docments")
                            Router.KYC_PERSONAL_DETAILS.navigateToActivity(this, bundle)
                            finish()
                            result.success(RESULT_OK)
                        }

                        "fabmb://helpandsupport" -> {
                            // Opens help and support without finishing, so this activity stays on
                            // the back stack.
                            Router.HELP_AND_SUPPORT.navigateToActivity(this, null)
                            result.success(RESULT_OK)
                        }

                        else -> {
                            setMethodCallHandler(call, result)
                        }
                    }
                } else if (call.argument<Boolean>("isOnlyDismissSDK") == true) {
                    // Anything other than a true "isPresented" argument, including a missing one,
                    // sets the flag to false.
                    if (call.argument<Boolean>("isPresented") == true) {
                        this.isPresented = true
                    } else {
                        isPresented = false
                    }

                    // The resume-timer event goes out on the bus before the activity finishes.
                    restartTimer()
                    finish()

                } else {
                    // Finishes first, then routes by the stored app state: empty or PUBLIC opens
                    // registration home; ACTIVATED or AUTHENTICATED opens the dashboard; any other
                    // state only closes this activity.
                    restartTimer()
                    finish()

                    if (FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                            .isEmpty() || FABSharedPref.getString(
                            FABSharedPref.KEY_APP_STATE
                        ) == "PUBLIC"
                    ) {
                        Router.REGISTRATION_HOME.navigateToActivity(this, null)
                    } else if (FABSharedPref.getString(FABSharedPref.KEY_APP_STATE) == "ACTIVATED" || FABSharedPref.getString(
                            FABSharedPref.KEY_APP_STATE
                        ) == "AUTHENTICATED"
                    ) {
                        val intent = Intent(this, DashboardActivity::class.java)
                        Router.HOME.navigateToActivityWithIntent(this, intent)
                        finish()
                    }


                }
            }

            GET_NPS_SURVEY_DATA -> {
                // The triple holds availability, redirect URL and event id; when the survey is
                // available, the enable_nps_survey cache flag is set to false before replying.
                val isAvailableForNps = NpsSurveyUtils.isNpsSurveyActive(NpsSurveyType.FAB_CREDIT_CARD_PAYMENT)
                if (isAvailableForNps.first) {
                    AppCache.addToAppCache("enable_nps_survey", false)
                }
                val response = mapOf(
                    "isAvailable" to isAvailableForNps.first,
                    "redirectUrl" to isAvailableForNps.second,
                    "eventId" to isAvailableForNps.third
                )
                // Replies with a JSON string rather than a map, so the Dart side must decode it.
                result.success(Gson().toJson(response))
            }

            NAVIGATE_TO_PROFILE -> {
                val bundle = Bundle()
                bundle.putString("REDIRECTION_TARGET", "target.from.expire.docments")
                Router.KYC_PERSONAL_DETAILS.navigateToActivity(this, bundle)

                result.success(RESULT_OK)
                finish()
            }

            NAVIGATE_TO_UPDATE_EMAIL -> {
                // Passes both the masked and unmasked email from the cached user details to the
                // update screen as email_preferences.
                val obj = CustEstmtPreferenceResponse()
                obj.maskedAccountEmail = AppCache.getUserDetails().email
                obj.accountEmail = AppCache.getUserDetails().unmaskedEmail
                val intent = Intent(this, UpdatePersonalDetailsActivity::class.java)
                intent.putExtra(
                    "Personal_Details_Type",
                    "Account_Email_Address"
                )
                intent.putExtra("email_preferences", obj)
                startActivity(intent)
                result.success(RESULT_OK)
                finish()
            }

            NAVIGATE_TO_APPLY_FOR_ACCOUNT -> {

                // Opens the product splash template for accounts, with the toolbar hidden and
                // separate conventional and Islamic template names.
                val productListTemplateData = AllProductSplashParam(
                    hideToolbar = true,
                    templateProductConventionalName = "Template_2_ProdFav_AccConv",
                    templateProductIslamicName = "Template_2_ProdFav_AccISL",
                    productName = "ACCOUNT",
                )
                val bundle = Bundle()
                bundle.putParcelable("params", productListTemplateData)

                Router.PRODUCT_SPLASH_SCREEN_TEMPLATE_ACTIVITY.navigateToActivity(this, bundle)
                result.success(RESULT_OK)
                finish()
            }

            LOGOUT -> {
                // Adds initiateLogout=true to this activity's own intent and returns it as the
                // result, so the activity that launched this one reads the logout request from
                // onActivityResult.
                val bundle = Bundle()
                bundle.putBoolean("initiateLogout", true)
                val i = activity.intent.putExtras(bundle)
                setResult(RESULT_OK, i)
                finish()
            }

            SUBMIT_APPSFLYER_EVENT -> {
                val eventName = call.argument<String>("EventName")
                // Entries are copied into a new HashMap; a missing dictionary leaves it empty, and
                // a missing event name means nothing is logged.
                val eventDictionary = call.argument<Map<Any?, Any?>>("EventDictionary")
                val eventValueMap = HashMap<Any?, Any?>()
                eventDictionary?.forEach { (key, value) ->
                    eventValueMap[key] = value
                }
                if (eventName != null) {
                    AppsFlyerAnalyticsTracker.logClickEvent(this, eventName, eventValueMap, true)
                }
                result.success(RESULT_OK)
            }

            else -> {
                setMethodCallHandler(call, result)
            }
        }
    }

    /**
     * When authenticated, sends HOME on the bus and closes every activity in the task below this
     * one; otherwise only this activity finishes.
     */
    fun backToHome(activity: Activity) {
        restartTimer()
        if (SessionContext.getAppState() == AppState.AUTHENTICATED) {
            (application as FABApplication).bus().send(Event.HOME)
            activity.finishAffinity()
        } else {
            finish()
        }
    }

    /**
     * Arguments up to additionalParameters are positional, so their order must match the
     * SdkConfigData constructor. The language tag falls back to "en", and "pbapp" is appended to
     * the base URL.
     */
    protected open fun getConfigData(): String {
        val sdkConfigData = SdkConfigData(
            CommonUtils.getAppVersion(),
            getLocaleLanguageTag() ?: "en",
            "a",
            appsFlyerEventsToBePublished,
            getJourney(),
            CommonUtils.fetchBaseUrl() + "pbapp",
            CommonUtils.fetchFlavour(),
            CommonUtils.getDeviceId(),
            getLatitude(),
            getLongitude(),
            generateAdditionalParametersObject(),
            dataParameters = dataParameters,
            journeyParams = getJourneyParameters()

        )
        val json = Gson().toJson(sdkConfigData)
        return json
    }

    /**
     * Sent on every exit path so timers paused during the module can resume.
     */
    fun restartTimer() {
        (application as FABApplication).bus().send(Event.RESUME_TIMER_ON_FLUTTER_SDK_EXIT)
    }

    /**
     * Returns "en" when no language has been stored.
     */
    private fun getAppLanguage(): String {
        return FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en")
    }

    /**
     * Sets the JVM default locale, changes the application configuration in place, and pushes the
     * result into this activity's resources, so both contexts use selectedLanguage.
     */
    private fun updateLocale(activityContext: Context) {
        val resources = activityContext.applicationContext.resources
        val config = resources.configuration
        val locale = selectedLanguage
        Locale.setDefault(locale)
        setConfigurationForLocale(config, locale)
        val tempContext = activityContext.applicationContext.createConfigurationContext(config)
        activityContext.resources.updateConfiguration(
            tempContext.resources.configuration, tempContext.resources.displayMetrics
        )
    }

    /**
     * Always uses setLocale; the legacy setter below is not called from here.
     */
    private fun setConfigurationForLocale(config: Configuration, locale: Locale) {
        setSystemLocale(config, locale)
    }

    /**
     * Assigns the deprecated locale field directly instead of calling setLocale.
     */
    private fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
        @Suppress("DEPRECATION")
        config.locale = locale
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun setSystemLocale(config: Configuration, locale: Locale) {
        config.setLocale(locale)
    }

    // The requested override is ignored; the base context's configuration is applied instead
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Keeps the language from the context wrapped in attachBaseContext in force.
        super.applyOverrideConfiguration(baseContext.resources.configuration)
    }

    /**
     * Runs before onCreate, so resources resolve with the stored language from the first lookup;
     * the wrapping is done by PbContext.wrap.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            PbContext.wrap(
                newBase, getAppLanguage()
            )
        )
    }

    /**
     * Left, right and bottom padding each take the larger of the system-bar and cutout inset; for
     * example, bars bottom 48 and cutout bottom 0 give 48. The insets are returned unconsumed, so
     * child views still receive them.
     */
    private fun handleInsets() {
        // Find the root content view of the activity
        findViewById<View>(android.R.id.content)?.let { rootView ->
            // Adjust padding so content is not hidden behind system bars or display cutouts
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val displayCutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

                v.setPadding(
                    maxOf(systemBarInsets.left, displayCutoutInsets.left),
                    0, // Set top padding to 0
                    maxOf(systemBarInsets.right, displayCutoutInsets.right),
                    maxOf(systemBarInsets.bottom, displayCutoutInsets.bottom)
                )
                insets
            }
        }
    }

    /**
     * Only on API 35 and above: sets the cutout mode to DEFAULT when asked, hides the navigation
     * bars, and lets a swipe show them for a moment.
     */
    private fun enableEdgeToEdge(shouldApplyDisplayCutout: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (shouldApplyDisplayCutout) {
                val params = window.attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                window.attributes = params
            }

            window.insetsController?.apply {
                // Hide the navigation bars
                hide(WindowInsets.Type.navigationBars())

                // Allow swipe to show navigation bars
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    /**
     * Runs on every return to the foreground, so the navigation bars are hidden again each time.
     */
    override fun onStart() {
        super.onStart()
        // Set the window animation style
        window.attributes.windowAnimations = R.style.Animation_Dialog_Transparent_Modify
        // Configure the display cutout mode and hide the navigation bars
        enableEdgeToEdge(true)
        // Apply window insets for SDK 35 and above to adjust padding and ensure content is not hidden behind system bars or notches.
        if (Build.VERSION.SDK_INT >= 35) {
            // apply window insets for systembars and displaycutout views padding
            handleInsets()
        }
    }

    /**
     * Method names here must match the strings the Dart side sends over the channel.
     */
    companion object {
        private const val KEY_APP_D_DATA = "appDData"
        private const val APP_D_FLUTTER_CHANNEL_METHOD = "appDDataFromFlutter"

        /**
         * Public so other classes can use the same argument key.
         */
        const val IS_PRESENTED = "isPresented"

        const val RESET_DATA = "resetData"
        const val EXIT_SDK = "exitSDK"

        private const val REQUEST_CODE_LAUNCH_OCR = 100

        private const val SUBMIT_APPSFLYER_EVENT = "submitAppsflyerEvent"
        private const val LOGOUT = "initiateLogout"
        private const val NAVIGATE_TO_UPDATE_EMAIL = "navigateToUpdateEmail"
        private const val NAVIGATE_TO_PROFILE = "navigateToProfile"
        private const val NAVIGATE_TO_APPLY_FOR_ACCOUNT = "navigateToApplyForAccount"
        private const val EXIT_TO_HOME = "exitToHome"
        private const val GET_NPS_SURVEY_DATA = "getNpsSurveyData"
        private const val RESET_DASHBOARD_DATA = "resetDashboardData"

    }
}

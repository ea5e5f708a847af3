/*
 * Serves as the shared base for activities that host a Flutter module. It wraps the context in the
 * stored app language, locks portrait orientation, and registers a channel once the engine is
 * ready. Flutter calls arrive in setBaseMethodCallHandler, which handles the common navigation,
 * logout, cache-reset, survey and analytics methods and passes every other method to the
 * subclass's setMethodCallHandler. Subclasses also supply sdkId and the base AdditionalParameters,
 * which getConfigData merges with session keys, settings, theme, location and device data into one
 * JSON string. Exits go through restartTimer and events posted on the application's bus.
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
import java.util.HashMap
import java.util.Locale

abstract class ZimperiumFlutterBaseSdkActivity : ZimperiumBaseSdkActvity() {

    /**
     * Holds Locale.getDefault() only until onCreate replaces it with a locale built from the
     * stored language code.
     */
    private var selectedLanguage = Locale.getDefault()
    /**
     * Takes the simple name of the runtime subclass, so log lines name the concrete activity.
     */
    private var TAG: String = this.javaClass.simpleName

    /**
     * Method names sent over the Flutter channel, plus the theme codes that getAppTheme returns;
     * only RESET_DATA and EXIT_SDK are visible outside the class.
     */
    companion object {
        const val RESET_DATA = "resetData"
        const val EXIT_SDK = "exitSDK"
        private const val APP_D_FLUTTER_CHANNEL_METHOD = "appDDataFromFlutter"
        private const val KEY_APP_D_DATA = "appDData"
        private const val LOGOUT = "initiateLogout"
        private const val NAVIGATE_TO_PROFILE = "navigateToProfile"
        private const val GET_NPS_SURVEY_DATA = "getNpsSurveyData"
        private const val RESET_DASHBOARD_DATA = "resetDashboardData"
        private const val THEME_CLASSIC = "DEFAULT"
        private const val THEME_ISLAMIC = "ISLAMIC"
        private const val THEME_PRIVATE_BANKING = "PRIVATE"
        private const val THEME_ELITE = "ELITE"
        private const val THEME_ELITE_WORLD = "ELITE_WORLD"
        private const val EXIT_TO_HOME = "exitToHome"
        private const val NAVIGATE_TO_UPDATE_EMAIL = "navigateToUpdateEmail"
        private const val SUBMIT_APPSFLYER_EVENT = "submitAppsflyerEvent"
        private const val NAVIGATE_TO_APPLY_FOR_ACCOUNT = "navigateToApplyForAccount"
        private const val REQUEST_CODE_LAUNCH_OCR = 100
    }

    /**
     * Reads the stored code on every call and falls back to "en" when nothing is stored;
     * attachBaseContext calls it before onCreate has run.
     */
    private fun getAppLanguage(): String {
        return FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en")
    }
    /**
     * Registers the channel on the engine that was just initialized, so Flutter can reach it from
     * the first frame.
     */
    override fun onFlutterEngineInitialized(flutterEngine: FlutterEngine) {
        CallSignRouterChannel(flutterEngine).registerChannel()
    }

    /**
     * Starts from the subclass's parameters and uses copy() to replace five fields, so values a
     * subclass sets for session, settings, theme, minor or joint account are always overwritten,
     * while all other fields are kept.
     */
    protected open fun generateAdditionalParametersObject(): AdditionalParameters {
        return getAdditionalParameters().copy(
            appSession = generateAppSession(),
            setting = generateSetting(),
            appTheme = getAppTheme(),
            isMinor = CommonUtils.isMinorCustomer(),
            isJointAccount = CommonUtils.isJointAccountCustomer()
        )
    }

    abstract fun getAdditionalParameters() : AdditionalParameters

    /**
     * Receives every method the base handler does not match, and exitSDK navigation targets it
     * does not know, so the subclass must answer result for those.
     */
    abstract fun setMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    /**
     * Wraps the context with the stored language before any resources are resolved, so strings and
     * layouts load in that language from the first inflation.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(PbContext.wrap(newBase, getAppLanguage()))
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart on every start, so the bottom-up window animation is set again
        // each time the activity becomes visible.
        window.attributes.windowAnimations = R.style.BottomUpAnimation_Window
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Applies the base context's own configuration, which attachBaseContext built with the app
        // language, in place of the supplied override.
        super.applyOverrideConfiguration(baseContext.resources.configuration)
    }

    private fun setConfigurationForLocale(configuration: Configuration, locale: Locale) {
        setSystemLocale(configuration, locale)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun setSystemLocale(config: Configuration, locale: Locale?) {
        config.setLocale(locale)
    }

    private fun setSystemLocaleLegacy(config: Configuration, locale: Locale?) {
        config.locale = locale
    }

    /**
     * Sets the JVM default locale, writes the locale into the application configuration object,
     * builds a context from it, then pushes that context's configuration and metrics into this
     * activity's resources.
     */
    private fun updateLocale(activityContext: Context) {
        val configuration = activityContext.applicationContext.resources.configuration
        val newLocale = selectedLanguage

        Locale.setDefault(newLocale)
        // The !! throws a NullPointerException if the resources return no configuration.
        setConfigurationForLocale(configuration!!, newLocale)

        // Updating the configuration for the base context.
        val localeAwareContext =
            activityContext.applicationContext.createConfigurationContext(configuration)

        // Updating the configuration for the activity context.
        val modifiedConfig = localeAwareContext.resources.configuration
        activityContext.resources
            .updateConfiguration(modifiedConfig, localeAwareContext.resources.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26, where the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        // Prefix match ignoring case: a stored "ar" gives Locale("ar", "AE") and "en" gives
        // Locale("en", "EN"); any other code also gets the region "EN".
        if (getAppLanguage().startsWith("ar", true)) {
            selectedLanguage = Locale(getAppLanguage(), "AE")
        } else {
            selectedLanguage = Locale(getAppLanguage(), "EN")
        }

        PbLogger.e("Flutter Activity", "Screen Name - Activity: " + this.javaClass.simpleName)
        // Must run after selectedLanguage is set above, or the default locale would be applied
        // instead.
        updateLocale(this)
    }

    /**
     * Dispatches on call.method in the order written; the first match wins, and anything unmatched
     * falls through to setMethodCallHandler.
     */
    override fun setBaseMethodCallHandler(call: MethodCall, result: MethodChannel.Result) {
        when {
            NAVIGATE_TO_UPDATE_EMAIL == call.method -> {
                // Carries both the masked and the unmasked email from the cached user details, so
                // the personal details screen opens in email mode already filled.
                val email = CustEstmtPreferenceResponse()
                email.maskedAccountEmail = AppCache.getUserDetails().email
                email.accountEmail = AppCache.getUserDetails().unmaskedEmail
                val intent = Intent(this, UpdatePersonalDetailsActivity::class.java)
                intent.putExtra(
                    "Personal_Details_Type",
                    "Account_Email_Address"
                )
                intent.putExtra("email_preferences", email)
                startActivity(intent)
                result.success(RESULT_OK)
                finish()
            }
            LOGOUT == call.method -> {
                // The flag rides on the intent of activity and is returned as the activity result
                // before finishing, so whoever started this screen for a result can read
                // initiateLogout.
                val bundle = Bundle()
                bundle.putBoolean("initiateLogout", true)
                setResult(RESULT_OK, activity.intent.putExtras(bundle))
                finish()
            }
            NAVIGATE_TO_PROFILE == call.method -> {
                val bundle = Bundle()
                bundle.putString(
                    "REDIRECTION_TARGET",
                    "target.from.expire.docments"
                )
                Router.KYC_PERSONAL_DETAILS.navigateToActivity(this, bundle)
                result.success(RESULT_OK)
                finish()
            }
            EXIT_TO_HOME == call.method -> {
                val activity = getActivity()
                backToHome(activity)
            }
            EXIT_SDK == call.method -> {
                // A missing or false isLogout falls through to the navigation handling below.
                val logoutFlag: Boolean? = call.argument("isLogout")
                if (logoutFlag == true) {
                    PbLogger.e(TAG, "FAB api on isLogout true")
                    // Posts the logout event, closes the screen, answers and returns early, so any
                    // navigation argument in the same call is ignored.
                    val application = application as FABApplication
                    application.bus().send(Event.LOGOUT_FROM_FLUTTER_SDK)
                    finish()
                    result.success(RESULT_OK)
                    return
                }
                val navigation: String? = call.argument("navigation")
                // A non-empty navigation string selects a target; an empty or missing one means a
                // plain dismiss, handled in the else branch.
                if (navigation.isNullOrEmpty().not()) {
                    when (navigation) {
                        "fabmb://helpandsupport" -> {
                            Router.HELP_AND_SUPPORT.navigateToActivity(this, null)
                            result.success(RESULT_OK)
                        }
                        "USER_PROFILE" -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "REDIRECTION_TARGET",
                                "target.from.expire.docments"
                            )
                            Router.KYC_PERSONAL_DETAILS.navigateToActivity(this, bundle)
                            finish()
                            result.success(RESULT_OK)
                        }
                        "fabmb://bundle-kca" -> {
                            val intent = Intent(this, KCASdkActivity::class.java)
                            val bundle = Bundle()
                            val additionalParameter =
                                call.argument<HashMap<String, Any>>("additionalParameters")
                            // When the map is present it is turned back into JSON, parsed into
                            // AdditionalParameters only to read journey, and also passed on
                            // unchanged; without the map the activity starts with an empty bundle.
                            if (additionalParameter != null) {
                                val jsonStr = Gson().toJson(additionalParameter)
                                bundle.putString(
                                    "JOURNEY_FLOW_KEY",
                                    generateAdditionalParametersObjectFromJSON(jsonStr).journey
                                )
                                bundle.putString(
                                    "additionalParameters",
                                    Gson().toJson(additionalParameter)
                                )
                            }
                            intent.putExtras(bundle)
                            startActivity(intent)
                            finish()
                        }
                        else -> {
                            // Any other navigation string goes to the subclass handler with the
                            // same call and result.
                            setMethodCallHandler(call, result)
                        }
                    }
                } else {
                    val runBackgroundAPI: Boolean? =
                        call.argument("isOnlyDismissSDK")
                    // With isOnlyDismissSDK true the screen only restarts the timer and closes;
                    // otherwise it also routes by the stored app state.
                    if (runBackgroundAPI == true) {
                        restartTimer()
                        finish()
                    } else {
                        restartTimer()
                        // finish() only marks the activity to close, so the navigation calls that
                        // follow still launch from it.
                        finish()
                        val stateFromPrefString =
                            FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                        // An empty state or "PUBLIC" opens registration home; "ACTIVATED" or
                        // "AUTHENTICATED" opens the dashboard; any other stored state opens
                        // nothing.
                        if (stateFromPrefString.isEmpty()
                            || (FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                                    == "PUBLIC")
                        ) {
                            Router.REGISTRATION_HOME.navigateToActivity(this, null)
                        } else {
                            if ((FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
                                    == "ACTIVATED") || (FABSharedPref.getString(
                                    FABSharedPref.KEY_APP_STATE
                                ) == "AUTHENTICATED")
                            ) {
                                val pendingActivity =
                                    Intent(this, DashboardActivity::class.java)
                                Router.HOME.navigateToActivityWithIntent(this, pendingActivity)
                                finish()
                            }
                        }
                    }
                }
            }

            NAVIGATE_TO_APPLY_FOR_ACCOUNT == call.method -> {
                // Fixed template names and the "ACCOUNT" product type tell the splash screen which
                // account product page to show; they are passed as the parcelable "params".
                val accountSplashActivityParam =
                    AllProductSplashParam(
                        true,
                        "Template_2_ProdFav_AccConv",
                        "Template_2_ProdFav_AccISL",
                        "ACCOUNT"
                    )
                val bundle = Bundle()
                bundle.putParcelable("params", accountSplashActivityParam)
                Router.PRODUCT_SPLASH_SCREEN_TEMPLATE_ACTIVITY.navigateToActivity(this, bundle)
                result.success(RESULT_OK)
                finish()
            }

            GET_NPS_SURVEY_DATA == call.method -> {
                // Checks only the credit card payment survey; when it is active the
                // enable_nps_survey cache flag is set to false.
                val (isActive, redirectionUrl, eventId) =
                    NpsSurveyUtils.isNpsSurveyActive(NpsSurveyType.FAB_CREDIT_CARD_PAYMENT)
                if (isActive) {
                    AppCache.addToAppCache("enable_nps_survey", false)
                }
                val dataMap = mapOf(
                    "isAvailable" to isActive,
                    "redirectUrl" to redirectionUrl,
                    "eventId" to eventId
                )
                // Answers with a JSON string rather than a map, so the Flutter side must decode
                // it.
                result.success(Gson().toJson(dataMap))
            }
            RESET_DATA == call.method -> {
                // Reads the card handed to this activity at launch; it stays null when the intent
                // carries none.
                val cardDetails : Card? = intent?.getParcelableExtra("CARD_DETAILS")
                val tabName : String? = call.argument("tabName")
                // Every reset flags the dashboard for reload; only the "CARD" tab also clears that
                // card's cache entry and sets three card reload flags.
                AppCache.addToAppCache("recall_dashboard_api", true)
                if(tabName == "CARD"){
                    val key = cardDetails?.cardNumber
                    val cacheValue = AppCache.getValueOfAppCache(key)
                    if(cacheValue != null){
                        AppCache.deleteCacheObject(key)
                    }
                    AppCache.addToAppCache("ALL_CARD_TXNS_RECALL", true)
                    AppCache.addToAppCache("DO_CARD_RELOAD", true)
                    AppCache.addToAppCache("card_management_recall_flag", true)
                }
                result.success(RESULT_OK)
            }
            SUBMIT_APPSFLYER_EVENT == call.method -> {
                val eventName = call.argument<String>("EventName")
                val eventDictionaryData =
                    call.argument<Map<Any?, Any?>?>("EventDictionary")
                // Copies the entries into a HashMap, which stays empty when EventDictionary is
                // absent.
                val eventDictionaryMap: HashMap<Any?, Any?> = HashMap<Any?, Any?>()
                eventDictionaryData?.forEach { (key, value) ->
                    eventDictionaryMap[key] = value
                }
                // The event is logged only when EventName is present, with true passed as the last
                // argument.
                if (eventName != null) {
                    AppsFlyerAnalyticsTracker.logClickEvent(
                        this,
                        eventName,
                        eventDictionaryMap,
                        true
                    )
                }
                result.success(RESULT_OK)
            }
            else -> {
                setMethodCallHandler(call, result)
            }
        }

    }

    /**
     * Posts the resume-timer event on the application's bus; the plain dismiss path of exitSDK and
     * backToHome both call it before leaving.
     */
    fun restartTimer() {
        val application = application as FABApplication
        application.bus().send(Event.RESUME_TIMER_ON_FLUTTER_SDK_EXIT)
    }

    /**
     * When authenticated, it posts the HOME event and calls finishAffinity on the given activity,
     * closing it and the activities below it with the same affinity; otherwise only this screen
     * finishes.
     */
    fun backToHome(activity: Activity) {
        restartTimer()
        if (SessionContext.getAppState() == AppState.AUTHENTICATED) {
            val application = application as FABApplication
            application.bus().send(Event.HOME)
            activity.finishAffinity()
        } else {
            finish()
        }
    }

    /**
     * Returned by getBaseSdkId, so each subclass names its own module.
     */
    abstract val sdkId: String

    override fun getBaseSdkId(): String {
        return sdkId
    }

    protected open fun generateSetting(): List<Setting> {
        // Returns an empty list rather than null when the session has no settings.
        return SessionContext.getAppSettting() ?: emptyList()
    }

    /**
     * Copies the auth key fields and uses "" or 0 for any that are null; with no auth key, the
     * AppSession defaults are kept.
     */
    protected open fun generateAppSession(): AppSession {
        val appSession = AppSession()
        SessionContext.getAuthKey()?.apply {
            appSession.convID = this.convID ?: ""
            appSession.encKey = this.encKey ?: ""
            appSession.encIV = this.encIV ?: ""
            appSession.macKey = this.macKey ?: ""
            appSession.eventCtr = this.ec ?: 0
        }
        // The session type is set to MB_LOGIN only when the app state is AUTHENTICATED and is left
        // at its default otherwise.
        if (SessionContext.getAppState() == AppState.AUTHENTICATED) {
            appSession.setSessionType(AppSession.SessionType.MB_LOGIN)
        }
        return appSession
    }

    /**
     * Defaults for subclasses to override: no analytics events, journey "BAU" and no data
     * parameters, which leaves dataParameters null.
     */
    protected open fun getAppsFlyerEventsToBePublished(): Boolean {
        return false
    }

    protected open fun getJourney() = "BAU"

    protected open fun getDataParameters(): Map<String, Any>? {
        return null
    }

    /**
     * Exact, case-sensitive match on the brand label: "Elite World" gives "ELITE_WORLD"; a missing
     * brand defaults to "Classic", and it and any unknown label give "DEFAULT".
     */
    fun getAppTheme(): String {
        return when (FABSharedPref.getString(FABSharedPref.BRAND, "Classic")) {
            "Islamic" -> THEME_ISLAMIC
            "Private Banking" -> THEME_PRIVATE_BANKING
            "Elite" -> THEME_ELITE
            "Elite World" -> THEME_ELITE_WORLD
            else -> THEME_CLASSIC
        }
    }

    protected open fun getConfigData(): String {
        // Arguments are positional up to dataParameters, so their order must follow the
        // SdkConfigData constructor; the language tag falls back to "en" and the URL is the base
        // URL with "pbapp" appended.
        val sdkConfigData = SdkConfigData(
            CommonUtils.getAppVersion(),
            localeLanguageTag ?: "en",
            "a",
            getAppsFlyerEventsToBePublished(),
            getJourney(),
            CommonUtils.fetchBaseUrl() + "pbapp",
            CommonUtils.fetchFlavour(),
            CommonUtils.getDeviceId(),
            getLatitude(),
            getLongitude(),
            generateAdditionalParametersObject(),
            dataParameters = getDataParameters()
        )
        // The same JSON string is logged at debug level and returned.
        val objectStr = Gson().toJson(sdkConfigData)
        PbLogger.d("getCardSdkConfigData", objectStr)
        return objectStr
    }

    fun generateAdditionalParametersObjectFromJSON(additionalParamStr: String): AdditionalParameters {
        // Gson throws JsonSyntaxException when the string is not valid JSON for
        // AdditionalParameters.
        return Gson().fromJson(additionalParamStr, AdditionalParameters::class.java)
    }


    /**
     * Both coordinates are null when no current location is cached, and they pass into the config
     * data as null.
     */
    fun getLatitude(): Double? {
        return AppCache.getmUserCurrentLocation()?.latitude
    }

    fun getLongitude(): Double? {
        return AppCache.getmUserCurrentLocation()?.longitude
    }
}

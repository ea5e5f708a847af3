/*
 * Hosts a Flutter module in a transparent activity, picked by a module setting value, and supplies
 * it session, settings and extra parameters from AndroidSessionUtils through overrides. On
 * creation it stores a log tag and the AppsFlyer singleton, then calls getBundleData. Later VIEW
 * intents update the application id, contract path and redirect flag that the other methods can
 * read. Once the engine is ready, a network event channel is bound to NetworkManager, and Dart
 * method calls are routed through setMethodCallHandler.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.bridenix.personalbanking.common.helpers.PbLogger as Logger
import com.bridenix.personalbanking.flutter.personalbanking.AdditionalParameters.Builder
import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.Setting
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MurabahaSdkActivity : BaseFlutterSdkActivity() {

    override fun getSdkId(): String = Setting.Module.FLUTTER_SDK_MURABAHA_NTB.value

    private var applicationId: String? = null
    /**
     * Nullable on purpose: null until onNewIntent runs, true after a VIEW intent that carries
     * data, false after any other relaunch; a VIEW intent with no data leaves it unchanged.
     */
    private var redirectFromDeepLink: Boolean? = null
    private var lastUpdatedContract: String? = null

    /**
     * Method-name keys shared with Dart; each must be assigned before it is first read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var REDIRECTION : String
    private lateinit var SUBMIT_APPSFLYER_EVENT : String
    private lateinit var EXIT_SDK : String
    private lateinit var SWICH_TO_ISL_BUNDLE : String
    private lateinit var RELOAD_AST : String
    private lateinit var GET_MURABAHA_CONFIG_DATA : String
    private lateinit var OPEN_MURABAHA_CONTRACT_URL : String

    var appsflyer : AppsFlyerLib? = null

    /**
     * Set only in onCreate, so any log line built before that prints "null" in place of the tag.
     */
    private var TAG : String? = null

    private var isSessionAuthenticated : Boolean = false
    private var journeyFlowValue: String? = null

    private external fun getBundleData()

    private external fun writeResponseBodyToDisk(responseBody: String, fileName: String): Uri?

    override fun getTransparencyMode(): TransparencyMode = TransparencyMode.transparent

    external override fun getBaseSdkId(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG="MurabahaSdkActivity"
        // Fetched after super.onCreate, so base-class setup that runs inside super cannot see it
        // yet.
        appsflyer = AppsFlyerLib.getInstance()
        // Runs last, after the tag and AppsFlyer instance exist.
        getBundleData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.debugLog("$TAG onNewIntent()")
        // A null action fails this check and falls into the normal-relaunch branch.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data
            if (uri != null) {
                Logger.debugLog("$TAG bundle uri not null")
                // Only overwrites on a present parameter: a URI ending in ?application_id=42 sets
                // "42", while a URI without it keeps the earlier id.
                uri.getQueryParameter("application_id")?.let { applicationId = it }
				// Stores the whole path, for example "/contracts/7", and not a single segment.
				uri.path?.let { lastUpdatedContract = it }
                // Set even when neither the parameter nor a path was found.
                redirectFromDeepLink = true
            } else {
                Logger.debugLog("$TAG bundle uri null, activity recreated by system")
            }
        } else {
            //Normal relaunch
            Logger.debugLog("$TAG normal relaunch no uri")
            redirectFromDeepLink = false
        }
    }

    external override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    external override fun onDestroy()

    override fun generateAdditionalParametersObject(): AdditionalParameters {
        // Each value is read at call time, so calling this again reflects the current connectivity
        // and welcome-message state.
        return Builder()
            .with(SHOW_WELCOME_MESSAGE, AndroidSessionUtils.isWelcomeMessageVisible(this))
            .with(IS_INTERNET_CONNECTED, AndroidSessionUtils.isInternetConnected())
            .with(
                PREVIOUS_MODULE_SECTION_ID,
                AndroidSessionUtils.getPreviousModuleSectionId(this)
            )
            .build()
    }

    override fun generateAppSession(): AppSession {
        return AndroidSessionUtils.getAppSession(this)
    }

    override fun generateSetting(): List<Setting> {
        return AndroidSessionUtils.getSettings(this)
    }

    override fun getAdditionalParameters(): AdditionalParameters {
        return AndroidSessionUtils.getAdditionalParameters(this)
    }

    override fun onFlutterEngineInitialized(flutterEngine: FlutterEngine) {
        // The channel name must match the one the Dart side listens on; NetworkManager receives
        // the listen and cancel calls as the stream handler.
        val eventChannel = EventChannel(flutterEngine.dartExecutor.binaryMessenger, NETWORK_CHANNEL)
        eventChannel.setStreamHandler(NetworkManager)
    }

    external override fun setMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    external override fun onBackPressed()

    companion object {
        // Lives in the companion, so one value is shared by every instance in the process.
        var isTransparentStatusBar : Boolean = false
    }

}

/*
 * Runs a Flutter screen whose lifecycle callbacks, NFC listener, permission and activity-result
 * handling and Flutter method-call handling are all external functions, bound through the
 * csnogznemu native library. The companion's static block loads that library before any instance
 * exists, so every external call below can link. Instance state lives in the private fields:
 * request codes, identifiers from the launch, and lateinit method-name strings that the handler's
 * calls are compared against. The instance init block runs last, after every field initializer,
 * and hands `this` to native code together with the array returned by the companion's B function.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.appsflyer.AppsFlyerLib
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean
import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.Setting
import com.bridenix.personalbanking.models.dsk.response.CsAuthResponse
import com.bridenix.personalbanking.models.dsk.response.CsAuthResponseNew
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields

import csnogznemu.Loader

import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class EtbCCSdkActivity : BaseFlutterNtbEtbSdkActivity(), NFCUtils.NFCStateListener {

    /**
     * The empty default for journey applies only to Kotlin call sites; at the JVM level the method
     * always takes all three arguments.
     */
    private external fun initiateLeadGenerationJourney(
        additionalParameters: String,
        setttingJsonStr: String,
        journey: List<String> = emptyList()
    )

    private external fun callSignResponseDataProcess(
        callSignDataBean: CsAuthResponseNew,
        appSessionFlag: String,
        errorInfo: ErrorInfo
    )

    private external fun nfcAvailabilityCheck()

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B29737cdf`(): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E29737cdf`(instance: Any?, fieldValues: Any?)

        // Runs once when the class is first used, before any instance. If loadLibrary cannot find
        // the library it throws UnsatisfiedLinkError, class initialization fails, and the activity
        // cannot be created.
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-1174750126)
        }
    }

    /**
     * Implements NFCUtils.NFCStateListener, so NFCUtils can report state changes to this activity.
     */
    override external fun updateNFCState(state: NFCUtils.NfcState)

    /**
     * RequiresApi only makes lint flag calls made below API 23; it adds no runtime check.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override external fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    )

    private external fun getBundleData()
    override external fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * Both coordinate getters can return null, so callers must handle a missing location.
     */
    private external fun getLatitude(): Double?

    private external fun getLongitude(): Double?

    override external fun onCreate(savedInstanceState: Bundle?)

    override external fun onResume()

    override external fun onFlutterEngineInitialized(flutterEngine: FlutterEngine)

    override external fun setBaseMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    private external fun generateSetting(): MutableList<Setting>?

    private external fun generateAdditionalParametersObject(): AdditionalParameters

    private external fun generateAppSession(): AppSession

    private external fun showWorkingOnItDialog()

    private external fun showMessageDialog(
        message: String,
        clickListener: DialogInterface.OnClickListener
    )

    override external fun onPause()

    override external fun onNewIntent(intent: Intent)

    private external fun registerNfcDetectorReceiver()

    private external fun setResetJourneyParam(): Boolean
    override external fun onDestroy()

    external fun getAppsflyer(): AppsFlyerLib?

    external fun setAppsflyer(appsflyer: AppsFlyerLib?)

    private external fun generateCreditCardBin(): ApplyProductBean

    private external fun generateOnboardingDetails(): OnboardingOriginFields

    override external fun getTransparencyMode() : TransparencyMode

    private external fun legacyCallSignResponseDataProcess(
        response: CsAuthResponse,
        source: String,
        errorInfo: ErrorInfo
    )
    private external fun getFormatedDate(date: String): String

    override external fun onBackPressed()


    /**
     * Every lateinit field here throws UninitializedPropertyAccessException if it is read before
     * native code assigns it.
     */
    private lateinit var GetDateFromPattern: String
    /**
     * These four request codes start at 0 and stay at 0 until native code assigns them, so until
     * then all four are equal.
     */
    private var CAMERA_PERMISSION_REQUEST_CODE: Int = 0
    private var REQUEST_CODE_LAUNCH_OCR: Int = 0
    private var EFR_REQUEST_CODE_LAUNCH_OCR: Int = 0
    private var EFR_REQUEST_CODE_LAUNCH_LIVENESS: Int = 0

    private var requestId: String? = null
    private var clientId: String? = null
    private var journeyFlowValue: String? = null
    /**
     * A nullable Boolean has three states: null means the value was never set, which differs from
     * false.
     */
    private var redirectFromDeepLink: Boolean? = null
    private var appsflyer: AppsFlyerLib? = null
    override external fun getBaseSdkId(): String

    /**
     * Method names that incoming Flutter calls are matched against; an unassigned one throws on
     * first read.
     */
    private lateinit var COMPLETE_APPLICATION: String
    private lateinit var SUBMIT_APPSFLYER_EVENT: String
    private lateinit var OPEN_KEYFACT_URL: String
    private lateinit var NFC_AVAILABLE_CHECK: String
    private lateinit var OPEN_NFC_SETTING: String
    private lateinit var LAUNCH_NFC: String
    private lateinit var GET_ETB_CCSDK_CONFIG_DATA: String
    private lateinit var EXIT_SDK: String
    private lateinit var EXIT_TO_LEAD: String
    private lateinit var NAVIGATE_TO_KYC_DOC_UPLOAD: String
    private lateinit var LAUNCH_UAEPASS: String
    private lateinit var SELF_SERVICE_JOURNEY: String
    private lateinit var IS_UAE_PASS_INSTALLED: String
    private lateinit var UAE_PASS_SUCCESS_REDIRECT_URI: String
    private lateinit var UAE_PASS_FAILURE_REDIRECT_URI: String
    private lateinit var NAVIGATE_TO_CARD_ALREADY_SUBMITTED: String
    private lateinit var TAG: String
    /**
     * Nullable holder for a MethodChannel.Result; it stays null until assigned.
     */
    private var callSignChannelResult: MethodChannel.Result? = null
    external fun isUAEPassAppInstalled(): Boolean

    /**
     * This object is built during field initialization, so its own init block runs before the
     * class init block at the end.
     */
    private var mNfcDetectorBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        init {
            Loader.l(-1834075006)
        }

        override external fun onReceive(context: Context?, intent: Intent)
    }
    private var isLaunchNFC: Boolean = false

    private var resetJourney: Boolean = false

    // Native code fills the fields above, so this must stay after their initializers.
    init {
        // Arguments are evaluated left to right, so the B function runs first and its array is
        // passed with `this` to the E function.
        `$csnogznemu$E29737cdf`(this, `$csnogznemu$B29737cdf`())
    }

}

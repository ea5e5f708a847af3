/*
 * Runs a second Flutter screen with the same layout: lifecycle, NFC, permission and method-call
 * handling are external functions bound through the csnogznemu library, which the companion loads
 * once before any instance. It extends the first screen's set with a lead-redirect overload taking
 * a reason and a writer that stores a string body to a file and returns a Uri. The lateinit
 * method-name fields, request codes and launch identifiers hold the state the native handlers
 * share. The final init block passes `this` and the companion B function's array to the E
 * function, and it must run after all the field initializers.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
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
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields

import csnogznemu.Loader

import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class EtbISLCCSdkActivity : BaseFlutterNtbEtbSdkActivity(), NFCUtils.NFCStateListener {

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$Bbe606fd5`(): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$Ebe606fd5`(instance: Any?, fieldValues: Any?)

        /**
         * Static setup runs once, before any instance; a missing library makes loadLibrary throw
         * UnsatisfiedLinkError and class initialization fails.
         */
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-1423024352)
        }
    }

    private external fun nfcAvailabilityCheck()

    /**
     * Implements NFCUtils.NFCStateListener, so NFCUtils can deliver NFC state changes here.
     */
    override external fun updateNFCState(state: NFCUtils.NfcState)

    /**
     * This overload is picked for a LeadReasonDescriptions argument. A bare null literal matches
     * both overloads and will not compile without a cast.
     */
    private external fun redirectToLeadGenerationCCJourney(
        reason: LeadReasonDescriptions?
    )

    /**
     * RequiresApi(M) only drives lint warnings for calls below API 23; nothing is checked at
     * runtime.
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
     * The location getters can return null, and callers must handle that.
     */
    private external fun getLatitude(): Double?

    private external fun getLongitude(): Double?

    override external fun onCreate(savedInstanceState: Bundle?)

    override external fun onResume()

    override external fun onFlutterEngineInitialized(flutterEngine: FlutterEngine)

    override external fun setBaseMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    /**
     * A call with no argument resolves to this overload, because only it has a default.
     */
    private external fun redirectToLeadGenerationCCJourney(reason: String? = null)

    private external fun generateSetting(): MutableList<Setting>?

    private external fun generateAdditionalParametersObject(): AdditionalParameters

    private external fun generateAppSession(): AppSession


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
    private external fun callSignResponseDataProcess(
        callSignDataBean: CsAuthResponseNew,
        appSessionFlag: String,
        errorMessage: ErrorInfo
    )
    /**
     * Returns a nullable Uri, so callers must handle null when nothing usable comes back.
     */
    private external fun writeResponseBodyToDisk(data: String, fileName: String): Uri?

    override external fun onBackPressed()


    /**
     * Reading any lateinit field before native code sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var GetDateFromPattern: String
    /**
     * All four request codes start at 0 and compare equal until they are assigned.
     */
    private var CAMERA_PERMISSION_REQUEST_CODE: Int = 0
    private var REQUEST_CODE_LAUNCH_OCR: Int = 0
    private var EFR_REQUEST_CODE_LAUNCH_OCR: Int = 0
    private var EFR_REQUEST_CODE_LAUNCH_LIVENESS: Int = 0

    private var requestId: String? = null
    private var clientId: String? = null
    private var journeyFlowValue: String? = null
    /**
     * Nullable Boolean: null is a separate state from false.
     */
    private var redirectFromDeepLink: Boolean? = null
    private var appsflyer: AppsFlyerLib? = null
    override external fun getBaseSdkId(): String

    /**
     * Method names that incoming Flutter calls are compared against. This set adds
     * OPEN_MURABAHA_CONTRACT_URL and uses an ISL-specific config name.
     */
    private lateinit var COMPLETE_APPLICATION: String
    private lateinit var SUBMIT_APPSFLYER_EVENT: String
    private lateinit var OPEN_KEYFACT_URL: String
    private lateinit var NFC_AVAILABLE_CHECK: String
    private lateinit var OPEN_NFC_SETTING: String
    private lateinit var LAUNCH_NFC: String
    private lateinit var GET_ETB_ISL_CCSDK_CONFIG_DATA: String
    private lateinit var EXIT_SDK: String
    private lateinit var EXIT_TO_LEAD: String
    private lateinit var NAVIGATE_TO_KYC_DOC_UPLOAD: String
    private lateinit var LAUNCH_UAEPASS: String
    private lateinit var SELF_SERVICE_JOURNEY: String
    private lateinit var IS_UAE_PASS_INSTALLED: String
    private lateinit var UAE_PASS_SUCCESS_REDIRECT_URI: String
    private lateinit var UAE_PASS_FAILURE_REDIRECT_URI: String
    private lateinit var TAG: String
    private lateinit var OPEN_MURABAHA_CONTRACT_URL: String
    /**
     * Stays null until a MethodChannel.Result is stored in it.
     */
    private var callSignChannelResult: MethodChannel.Result? = null
    external fun isUAEPassAppInstalled(): Boolean

    /**
     * Built while the fields are initialized, so its init block runs before the class init block
     * below.
     */
    private var mNfcDetectorBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        init {
            Loader.l(627432901)
        }

        override external fun onReceive(context: Context?, intent: Intent)
    }
    private var isLaunchNFC: Boolean = false

    private var resetJourney: Boolean = false

    // Native code fills the fields above, so this must stay after their initializers.
    init {
        // The B function is evaluated first, then the E function receives `this` and that array.
        `$csnogznemu$Ebe606fd5`(this, `$csnogznemu$Bbe606fd5`())
    }

}

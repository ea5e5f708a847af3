/*
 * A Flutter onboarding activity on BaseFlutterNtbEtbSdkActivity that also receives NFC state
 * changes through NFCUtils.NFCStateListener. Its lifecycle callbacks, back handling, activity and
 * permission results, engine hook, method-call handler and helpers are all external, implemented
 * in csnogznemu. Class initialization loads that library. Each instance then gets values from
 * $csnogznemu$Bf5571737, applied to it by $csnogznemu$Ef5571737. The fields hold request codes,
 * cin, clientId and requestId, NFC and deep-link flags, and lateinit strings that no Kotlin code
 * in the class assigns.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.appsflyer.AppsFlyerLib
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

class StaffOnboardingSdkActivity : BaseFlutterNtbEtbSdkActivity(),
    NFCUtils.NFCStateListener {
    private var TAG: String? = null
    /**
     * Flutter expects each MethodChannel.Result to be answered at most once; replying twice
     * through a kept Result raises an error.
     */
    private var callSignChannelResult: MethodChannel.Result? = null
    private var cin: String? = null
    private lateinit var GET_STAFF_SDK_CONFIG_DATA: String
    private var clientId: String? = null
    private var appsflyer: AppsFlyerLib? = null
    private lateinit var NAVIGATE_TO_KYC_DOC_UPLOAD: String
    private lateinit var NFC_AVAILABLE_CHECK: String
    private lateinit var LAUNCH_UAEPASS: String
    private lateinit var OPEN_KEYFACT_URL: String
    private lateinit var OPEN_NFC_SETTING: String
    private lateinit var SUBMIT_APPSFLYER_EVENT: String
    private lateinit var COMPLETE_APPLICATION: String
    /**
     * These four request codes start at 0 and are vars, not constants, so they hold whatever is
     * assigned after construction.
     */
    private var CAMERA_PERMISSION_REQUEST_CODE = 0
    private var REQUEST_CODE_LAUNCH_OCR = 0
    private var EFR_REQUEST_CODE_LAUNCH_OCR = 0
    private var EFR_REQUEST_CODE_LAUNCH_LIVENESS = 0
    private var redirectFromDeepLink: Boolean? = null
    private lateinit var LAUNCH_NFC: String
    private lateinit var NAVIGATE_TO_CARD_ALREADY_SUBMITTED: String
    private lateinit var EXIT_TO_LEAD: String
    private lateinit var EXIT_SDK: String
    private lateinit var SELF_SERVICE_JOURNEY: String
    private var requestId: String? = null
    /**
     * lateinit: any access before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mNfcDetectorBroadcastReceiver: BroadcastReceiver
    private var isLaunchNFC = false
    private lateinit var GetDateFromPattern: String

    // Instance state is set up by the native library
    init {
        // Initializers above, such as isLaunchNFC = false and the zeroed request codes, have
        // already run, so values the native call assigns are the ones that stay.
        val os = `$csnogznemu$Bf5571737`()
        `$csnogznemu$Ef5571737`(this, os)
    }

    private companion object {
        // Loads the native library that implements this class
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-538357597)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bf5571737`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Ef5571737`(instance: Any?, values: Any?)
    }

    private external fun registerNfcDetectorReceiver()

    private external fun getFormatedDate(date: String?): String

    external override fun updateNFCState(nfcState: NFCUtils.NfcState)

    external override fun onResume()

    external override fun onPause()

    private external fun generateSetting(): List<Setting>

    private external fun generateAppSession(): AppSession

    /**
     * Both coordinates are nullable, so callers must handle null for either one.
     */
    private external fun getLatitude(): Double?

    private external fun getLongitude(): Double?

    private external fun getBundleData()

    private external fun generateOnboardingDetails(): OnboardingOriginFields?

    private external fun generateAdditionalParametersObject(): AdditionalParameters?

    private external fun initiateLeadGenerationJourney(first: String?, second: String?, items: List<String>?)

    /**
     * Public, unlike the other native helpers, so other classes can call these accessors.
     */
    external fun getAppsflyer(): AppsFlyerLib?

    external fun setAppsflyer(appsflyer: AppsFlyerLib?)

    external override fun getBaseSdkId(): String

    external override fun setBaseMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    external override fun getTransparencyMode(): TransparencyMode

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onNewIntent(intent: Intent)

    external override fun onDestroy()

    external override fun onBackPressed()

    external override fun onFlutterEngineInitialized(flutterEngine: FlutterEngine)

    external override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    @RequiresApi(23)
    external override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    /**
     * One of two parallel handlers: this one takes CsAuthResponseNew and the legacy one takes
     * CsAuthResponse; both accept null for every argument.
     */
    private external fun callSignResponseDataProcess(
        response: CsAuthResponseNew?,
        cin: String?,
        errorInfo: ErrorInfo?
    )

    private external fun legacyCallSignResponseDataProcess(
        response: CsAuthResponse?,
        cin: String?,
        errorInfo: ErrorInfo?
    )

    private external fun showWorkingOnItDialog()

    private external fun showMessageDialog(
            message: String?,
            positiveButtonListener: DialogInterface.OnClickListener?
    )

    private external fun nfcAvailabilityCheck()
}

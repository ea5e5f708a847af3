/*
 * Hosts a Flutter credit card screen whose Android-side behaviour all comes from native code.
 * Every lifecycle override, the method-channel handler, the NFC callbacks and the helper builders
 * are external and bound from the csnogznemu library. Construction runs in three stages. First,
 * the companion's static block loads the library. Next, the public constructor asks native code
 * for a state array. Finally, the init block hands that array back together with the new instance.
 * NFC state reaches the class through NFCUtils.NFCStateListener and a broadcast receiver whose
 * handler is also native.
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
import com.bridenix.personalbanking.models.Setting
import com.bridenix.personalbanking.models.enums.LeadReasonDescriptions
import com.bridenix.personalbanking.models.productselector.OnboardingOriginFields
import csnogznemu.Loader
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// Native code prepares the instance state before the base constructor runs and applies it afterwards.
class CCSdkActivity private constructor(nativeState: Array<Any?>) : BaseFlutterNtbEtbSdkActivity(),
    NFCUtils.NFCStateListener {

    /**
     * The native call here is evaluated before the superclass constructor starts. That only works
     * because the companion's static block has already loaded the library. The array is a plain
     * constructor parameter, not a property, so it lives only until the init block consumes it.
     */
    constructor() : this(`$csnogznemu$B256f58c4`())

    private var isLaunchNFC = false
    private var CAMERA_PERMISSION_REQUEST_CODE = 0
    private var REQUEST_CODE_LAUNCH_OCR = 0

    /**
     * No Kotlin code here assigns these lateinit channel keys. Reading one before native code sets
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var SUBMIT_LIVELINESS_MODULE: String
    private lateinit var RETRY_LIVELINESS: String
    private lateinit var COMPLETE_APPLICATION: String
    private lateinit var EXIT_SDK: String
    private lateinit var EXIT_TO_LEAD: String
    private lateinit var GetDateFromPattern: String
    private lateinit var MAF_ORIGINATED: String
    private lateinit var GET_CCSDK_CONFIG_DATA: String
    private lateinit var SUBMIT_APPSFLYER_EVENT: String
    private var clientId: String? = null
    private var requestId: String? = null

    private var apiKey: String? = null
    private var TAG: String? = null
    private lateinit var INITIALIZE_FACETEC_SDK: String
    private lateinit var IS_UAE_PASS_INSTALLED: String
    private lateinit var LAUNCH_UAEPASS: String
    private lateinit var UAE_PASS_SUCCESS_REDIRECT_URI: String
    private lateinit var UAE_PASS_FAILURE_REDIRECT_URI: String

    /**
     * This field is non-null lateinit, unlike the nullable field in CoolingOffSdkActivity,
     * although setAppsflyer accepts null.
     */
    private lateinit var appsflyer: AppsFlyerLib

    //OCR Channel Handeling
    private var EFR_REQUEST_CODE_LAUNCH_OCR = 0
    private lateinit var LAUNCH_OCR: String

    //Liveliness
    private var EFR_REQUEST_CODE_LAUNCH_LIVENESS = 0
    private lateinit var LAUNCH_LIVELINESS: String
    private lateinit var POST_LIVELINESS: String
    
    private lateinit var latAndLongFromFlutter: String

    //NFC
    private lateinit var LAUNCH_NFC: String
    private lateinit var OPEN_NFC_SETTING: String
    private lateinit var NFC_AVAILABLE_CHECK: String
    private lateinit var OPEN_KEYFACT_URL: String
    /**
     * The receiver is created during construction, before the init block runs, so it already
     * exists when native state is applied. Its onReceive is native like the rest of the class.
     */
    private var mNfcDetectorBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        external override fun onReceive(context: Context?, intent: Intent)
    }

    /**
     * This block sits after every field declaration that has an initializer. Kotlin runs
     * initializers and init blocks in textual order, so those defaults (false, zero, null, the
     * receiver) are set first and native code can overwrite them. Moving a field with an
     * initializer below this block would reset it afterwards.
     */
    init {
        `$csnogznemu$E256f58c4`(this, nativeState)
    }

    external override fun onCreate(savedInstanceState: Bundle?)

    companion object {
        // Any class can read these static keys, but the private setter limits writes to this
        // class. No Kotlin code here assigns them, so reading one before it is set throws.
        lateinit var CHANNEL_NAME: String
            private set
        lateinit var OCR_CHANNEL_ID: String
            private set

        // Loads the native library that implements this class's methods.
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-624450908)
            // This call runs last because it is itself external and can only be linked once
            // loadLibrary has finished. Calling it earlier fails with UnsatisfiedLinkError.
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        // This supplies the state array for the private constructor. @JvmStatic gives it a static
        // JVM entry point rather than an instance method on the companion object.
        @JvmStatic
        private external fun `$csnogznemu$B256f58c4`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E256f58c4`(instance: Any?, state: Any?)
    }

    /**
     * This overrides the hook in BaseFlutterNtbEtbSdkActivity, so the base class's own call lands
     * in native code.
     */
    external override fun onFlutterEngineInitialized(flutterEngine: FlutterEngine)

    private external fun redirectToLeadGenerationCCJourney(reason: LeadReasonDescriptions?)

    external override fun getBaseSdkId(): String

    private external fun generateAppSession(): AppSession

    private external fun generateSetting(): List<Setting>

    private external fun getLatitude(): Double?

    private external fun getLongitude(): Double?

    private external fun getBundleData()

    private external fun generateOnboardingDetails(): OnboardingOriginFields

    private external fun generateCreditCardBin(): ApplyProductBean

    private external fun getFormatedDate(date: String?): String

    private external fun generateAdditionalParametersObject(): AdditionalParameters

    external fun setAppsflyer(appsflyer: AppsFlyerLib?)

    external fun getAppsflyer(): AppsFlyerLib

    /**
     * This receives each call on the Flutter method channel. The Flutter contract expects exactly
     * one of success, error or notImplemented on the result for every call.
     */
    external override fun setBaseMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    external override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    external override fun onNewIntent(intent: Intent)

    external override fun onResume()

    external override fun onPause()

    external override fun onBackPressed()

    private external fun setResetJourneyParam():Boolean

    private external fun nfcAvailabilityCheck()

    private external fun registerNfcDetectorReceiver()

    @RequiresApi(Build.VERSION_CODES.M)
    external override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    external fun isUAEPassAppInstalled(): Boolean

    external override fun onDestroy()

    /**
     * This is the NFCUtils.NFCStateListener callback that carries the new NfcState.
     */
    external override fun updateNFCState(state: NFCUtils.NfcState)
    private external fun showMessageDialog(
        message: String?,
        listener: DialogInterface.OnClickListener?
    )
}

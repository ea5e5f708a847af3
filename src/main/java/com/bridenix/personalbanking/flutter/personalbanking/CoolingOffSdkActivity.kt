/*
 * Hosts the cooling-off Flutter flow with the same native-backed construction as CCSdkActivity. A
 * static block loads csnogznemu, the public constructor fetches a state array from native code,
 * and the init block applies it to the new instance. All lifecycle, channel and helper methods are
 * external, including getTransparencyMode, so native code decides the transparency mode of the
 * Flutter view.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.Intent
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.Setting
import csnogznemu.Loader
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// Native code prepares the instance state before the base constructor runs and applies it afterwards.
class CoolingOffSdkActivity private constructor(nativeState: Array<Any?>) : BaseFlutterNtbEtbSdkActivity() {

    /**
     * The native factory runs before the base constructor, so the companion's static block must
     * already have loaded the library.
     */
    constructor() : this(`$csnogznemu$B1871128e`())

    private lateinit var GET_COOLING_OFF_CONFIG_DATA: String
    private var unique_id: String? = null
    private var TAG: String? = null
    private var journeyFlowValue: String? = null
    /**
     * This nullable Boolean has three states: null until something assigns it, then true or false.
     */
    private var redirectFromDeepLink: Boolean? = null
    private lateinit var NAVIGATE_TO_COOLING_OFF: String
    private lateinit var STATUS: String
    private var journeySequence: String? = null
    /**
     * This field is nullable, unlike in CCSdkActivity, so the external getter may return null.
     */
    private var appsflyer: AppsFlyerLib? = null
    private lateinit var SUBMIT_APPSFLYER_EVENT: String
    private lateinit var EXIT_SDK: String
    /**
     * Set to zero before the init block, so any value native code assigns there is kept.
     */
    private var EFR_REQUEST_CODE_LAUNCH_LIVENESS = 0

    /**
     * This block must stay after the field initializers above, because Kotlin runs initializers
     * and init blocks in textual order.
     */
    init {
        `$csnogznemu$E1871128e`(this, nativeState)
    }

    external override fun onCreate(savedInstanceState: Bundle?)

    private external fun generateAdditionalParametersObject(): AdditionalParameters

    external override fun getBaseSdkId(): String

    private external fun generateAppSession(): AppSession

    private external fun generateSetting(): List<Setting?>?

    private external fun getLatitude(): Double?

    private external fun getLongitude(): Double?

    external override fun setBaseMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    private external fun getBundleData()
    external fun getAppsflyer(): AppsFlyerLib?

    external fun setAppsflyer(appsflyer: AppsFlyerLib?)

    external override fun onBackPressed()

    external override fun onFlutterEngineInitialized(flutterEngine: FlutterEngine)

    external override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    external override fun onDestroy()
    external override fun onNewIntent(intent: Intent)
    /**
     * This override decides how the Flutter view is composited. Its result comes from native code.
     */
    external override fun getTransparencyMode(): TransparencyMode

    companion object {
        /**
         * This is a mutable static shared by every instance and writable from any code. Unlike the
         * lateinit keys it defaults to false, so reading it never throws.
         */
        var isTransparentStatusBar = false

        // Loads the native library that implements this class's methods.
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(330432847)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        @JvmStatic
        private external fun `$csnogznemu$B1871128e`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E1871128e`(instance: Any?, state: Any?)
    }
}

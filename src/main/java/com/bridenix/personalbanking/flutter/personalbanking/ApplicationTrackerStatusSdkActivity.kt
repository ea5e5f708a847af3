/*
 * A Flutter-hosted activity for tracking an application's status, built on BaseFlutterSdkActivity.
 * Its lifecycle, bundle reading, journey and SDK id, additional parameters, transparency mode,
 * method-channel handling and activity results are all external, implemented by the "csnogznemu"
 * native library. The companion loads that library when the class is first initialised, before any
 * instance exists. Each instance then gets its field values from native code in its init block.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.Intent
import android.os.Bundle
import csnogznemu.Loader
import io.flutter.embedding.android.TransparencyMode
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ApplicationTrackerStatusSdkActivity : BaseFlutterSdkActivity() {

    private var isFromNTBJourney: Boolean? = null
    private var joueneyStr: String? = null
    private var isSessionAuthenticated: Boolean? = null
    private var additionalParametersObj: AdditionalParameters? = null
    private var applicationId: String? = null
    /**
     * The 0 here, and the nulls above, are only starting values, because the init block below
     * replaces them.
     */
    private var AST_RELOAD = 0
    /**
     * These lateinit strings have no Kotlin assignment here, and reading one before native code
     * sets it throws UninitializedPropertyAccessException.
     */
    private lateinit var REDIRECTION: String
    private lateinit var SUBMIT_APPSFLYER_EVENT: String

    // Initial field values are supplied by the native library.
    init {
        // Property initializers run in declaration order before this block, so the array returned
        // by native code overwrites the declared defaults.
        `$csnogznemu$E1134772a`(this, `$csnogznemu$B1134772a`())
    }

    companion object {
        @JvmField
        var CLOSE_PREVIOUS_SDK = 0
        private lateinit var GET_APPLICATION_TRACKER_CONFIG_DATA: String

        // Registers the native implementations of this class's external methods.
        init {
            // Because this runs during class initialisation, the library is in place before any
            // instance init block calls into it.
            System.loadLibrary("csnogznemu")
            Loader.l(690594071)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$B1134772a`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        @JvmStatic
        private external fun `$csnogznemu$E1134772a`(instance: Any?, values: Any?)
    }

    /**
     * Calling any of these external members before the library has registered them throws
     * UnsatisfiedLinkError.
     */
    override external fun getAdditionalParameters(): AdditionalParameters

    override external fun onCreate(savedInstanceState: Bundle?)

    private external fun getBundleData()

    override external fun getSdkId(): String

    override external fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    override external fun getJourney(): String?

    override external fun getTransparencyMode(): TransparencyMode

    override external fun generateAdditionalParametersObject(): AdditionalParameters

    override external fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

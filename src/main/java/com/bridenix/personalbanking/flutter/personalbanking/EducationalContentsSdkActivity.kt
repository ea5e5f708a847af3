/*
 * Hosts a Flutter screen on BaseFlutterSdkActivity whose methods are all native. onCreate, the
 * channel handler, getContents and the SDK hooks are bound from csnogznemu, which the companion's
 * static block loads first. Unlike CCSdkActivity it passes no native state through its
 * constructor.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.os.Bundle
import com.bridenix.personalbanking.models.whatsnew.response.ContentsResponse
import csnogznemu.Loader
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class EducationalContentsSdkActivity : BaseFlutterSdkActivity() {

    companion object {
        /**
         * These static keys have no Kotlin assignment, and reading one before native code sets it
         * throws. All except the first are public and writable from any code.
         */
        private lateinit var GET_FAB_SERVICES_CONFIG_DATA: String
        lateinit var HASH_CIN: String
        lateinit var IS_BACKGROUND_ANIMATION_NEEDED: String
        lateinit var NAVIGATION: String
        lateinit var SUB_TYPE: String
        lateinit var TYPE: String
        lateinit var WEBVIEW: String
        lateinit var URL: String

        // Loads the native library that implements this class's methods.
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(2071086373)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()
    }

    external override fun onCreate(savedInstanceState: Bundle?)

    /**
     * Returns contents.
     *
     * @return A `ContentsResponse` object.
     */
    private external fun getContents(): ContentsResponse


    /**
     * This receives each method-channel call and must answer its result exactly once.
     */
    external override fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    external override fun getAdditionalParameters(): AdditionalParameters

    external override fun isUplifted(): Boolean

    external override fun getSdkId(): String
}

/*
 * Runs a Flutter screen that overrides the base class's parameter-building and journey getters
 * with external functions bound through the csnogznemu library, which the companion loads once
 * before any instance.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.os.Bundle

import csnogznemu.Loader

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class KCASdkActivity : BaseFlutterSdkActivity() {

    companion object {
        /**
         * It is safe for this block to come first, because the lateinit field below has no
         * initializer to run afterwards.
         */
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-1177175572)
            `$csnogznemu$COI`()
        }
        @JvmStatic
        private external fun `$csnogznemu$COI`()
        private lateinit var GET_KEEP_CLOSE_ACCOUNT_CONFIG_DATA: String

    }

    /**
     * All three fields start null, so anything reading them must handle null.
     */
    private var additionalParametersObj: AdditionalParameters? = null
    private var joueneyStr: String? = null
    private var applicationId: String? = null
    override protected external fun generateAdditionalParametersObject(): AdditionalParameters

    /**
     * It can return null, so callers have to handle a missing journey.
     */
    override protected external fun getJourney(): String?

    override external fun getAdditionalParameters(): AdditionalParameters

    override external fun getSdkId(): String

    override protected external fun onCreate(savedInstanceState: Bundle?)

    override external fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)
}

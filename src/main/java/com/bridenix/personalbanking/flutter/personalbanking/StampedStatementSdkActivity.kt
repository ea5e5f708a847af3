/*
 * A Flutter SDK activity whose SDK id, method-call handler, additional parameters and uplift flag
 * are native; unlike ServicesSdkActivity it keeps no per-instance state and has no instance init
 * block.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import csnogznemu.Loader

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class StampedStatementSdkActivity : BaseFlutterSdkActivity() {
    external override fun getSdkId(): String

    external override fun setMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    external override fun getAdditionalParameters(): AdditionalParameters

    external override fun isUplifted(): Boolean

    companion object {
        private lateinit var RESET_DASHBOARD_DATA: String
        private lateinit var GET_ACCOUNT_SERVICES_CONFIG_DATA: String

        // Loads the native library that implements this class
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(1880605986)
            // Must stay after System.loadLibrary: an external function called before its library
            // is loaded throws UnsatisfiedLinkError.
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()
    }
}

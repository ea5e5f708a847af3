/*
 * A Flutter SDK activity whose overrides, including onCreate, are native, as is a private
 * getTransactionDisputeReasons that returns a String.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.os.Bundle

import csnogznemu.Loader

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class TransactionDisputeSdkActivity : BaseFlutterSdkActivity() {
    external override fun setMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    external override fun getSdkId(): String

    external override fun getAdditionalParameters(): AdditionalParameters

    external override fun isUplifted(): Boolean

    /**
     * Only this activity among those shown overrides journeyParameters; its native getter returns
     * a non-null MutableMap.
     */
    external override fun getJourneyParameters(): MutableMap<String, Any>

    protected external override fun onCreate(savedInstanceState: Bundle?)

    private external fun getTransactionDisputeReasons(): String

    companion object {
        private lateinit var GET_FAB_SERVICES_CONFIG_DATA: String

        // Loads the native library that implements this class
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(565659637)
            // Runs last, once the library is loaded, as every external call here requires.
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()
    }
}

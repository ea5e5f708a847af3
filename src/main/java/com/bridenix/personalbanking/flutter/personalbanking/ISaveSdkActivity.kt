/*
 * Runs a small Flutter screen in which the method-call handler, date formatting and SDK getters
 * are external, bound through the csnogznemu library that the companion loads.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import csnogznemu.Loader

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ISaveSdkActivity : BaseFlutterSdkActivity() {

    companion object {
        /**
         * This block comes before the declarations, but lateinit fields have no initializer, so
         * nothing later resets them; calling COI from here is valid because function order does
         * not matter.
         */
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-624574368)
            `$csnogznemu$COI`()
        }
        @JvmStatic
        private external fun `$csnogznemu$COI`()
        private lateinit var GetDateFromPattern: String
        private lateinit var GET_FAB_SERVICES_CONFIG_DATA: String
    }
    private external fun getFormatedDate(date: String): String
    override external fun getAdditionalParameters(): AdditionalParameters

    override external fun getSdkId(): String

    override external fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)
    override protected external fun isUplifted(): Boolean
}

/*
 * Runs a Flutter screen whose method-call handler, onCreate and parameter and identifier getters
 * are all external, bound through the csnogznemu library. The companion loads the library once and
 * then calls its COI function.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.os.Bundle

import csnogznemu.Loader

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class HelpAndSupportSdkActivity : BaseFlutterSdkActivity() {

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$COI`()

        private lateinit var REDIRECTION_ACTION: String
        private lateinit var REDIRECTION: String
        private lateinit var CHAT_BOT_INITIATION_CALLBACK: String
        private lateinit var EXIT_SDK: String
        private lateinit var GET_SETTING_CONFIG_DATA: String
        /**
         * Starts as an empty string, not null, and internal makes it readable and writable
         * anywhere in the module.
         */
        internal var chatSessionID: String = ""

        // Native code fills the fields above, so this must stay after their initializers.
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(-227499136)
            `$csnogznemu$COI`()
        }
    }

    /**
     * Starts false; only code outside this file can change it.
     */
    private var isFromSplashScreen: Boolean = false

    override external fun getAdditionalParameters(): AdditionalParameters

    override external fun getSdkId(): String

    override protected external fun onCreate(savedInstanceState: Bundle?)

    override protected external fun isUplifted(): Boolean

    override external fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)
}

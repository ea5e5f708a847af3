/*
 * A Flutter SDK activity whose overrides and onDestroy are native. Its companion holds key strings
 * and the native getContents, visitedId and isContentNotVisited, which can be reached without an
 * instance.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.bridenix.personalbanking.models.whatsnew.response.Content

import csnogznemu.Loader

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class WhatsNewSdkActivity : BaseFlutterSdkActivity() {
    external override fun getSdkId(): String

    external override fun setMethodCallHandler(
        call: MethodCall, result: MethodChannel.Result
    )

    external override fun getAdditionalParameters(): AdditionalParameters

    external override fun isUplifted(): Boolean

    protected external override fun onDestroy()

    private external fun getNTBandETBDeeplink(name: String?): String

    companion object {
        private lateinit var CONTENT_ID: String
        private lateinit var CONTENT_VIEWED: String
        private lateinit var DEEPLINK: String
        lateinit var IS_FROM_BANNER: String
        private lateinit var NAVIGATE_TO_DEEPLINK: String
        private lateinit var GET_FAB_SERVICES_CONFIG_DATA: String
        private lateinit var WHATS_NEW_INTRO_STORY_ID: String

        // Loads the native library that implements this class and its companion
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(187275041)
            Loader.l(-1056837303)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        private external fun getContents(flag: Boolean): List<Content>

        private external fun visitedId(): List<String>

        /**
         * Public, so other code can read WhatsNewSdkActivity.isContentNotVisited without an
         * activity instance.
         */
        val isContentNotVisited: Boolean
            external get
    }
}

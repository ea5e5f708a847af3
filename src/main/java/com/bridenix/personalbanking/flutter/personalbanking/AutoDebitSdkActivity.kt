/*
 * A Flutter-hosted auto-debit activity built on BaseFlutterSdkActivity. Its SDK id, journey,
 * additional parameters, uplift flag, method-call handling and splash navigation are all external,
 * implemented by the "csnogznemu" native library. That library is loaded when the companion is
 * first initialised. The companion's lateinit strings get no Kotlin assignment, so they must be
 * set from native code before anything reads them.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import csnogznemu.Loader
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AutoDebitSdkActivity : BaseFlutterSdkActivity() {

    companion object {
        private lateinit var GET_AUTO_DEBIT_CONFIG_DATA: String
        lateinit var AUTO_DEBIT: String
        lateinit var CARD_NUMBER: String

        // Registers the native implementations of this class's external methods.
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(1145246159)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$COI`()
    }

    /**
     * Apart from the flag, every argument is nullable, so callers may pass null for the auto-debit
     * value, the card number and the extra.
     */
    private external fun navigationToSplashScreen(
        isApiCallRequired: Boolean,
        autoDebit: String?,
        cardNumber: String?,
        extra: String?
    )

    override external fun getSdkId(): String

    override external fun getJourney(): String

    override external fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    override external fun isUplifted(): Boolean

    override external fun getAdditionalParameters(): AdditionalParameters
}

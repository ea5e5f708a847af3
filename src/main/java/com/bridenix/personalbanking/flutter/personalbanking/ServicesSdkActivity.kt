/*
 * A Flutter SDK activity on BaseFlutterSdkActivity whose method-call handling, SDK id, parameters,
 * uplift flag and onCreate, onStart and onDestroy are all external, implemented in csnogznemu.
 * Class initialization loads that library and then calls $csnogznemu$COI. Each new instance then
 * receives native-built values: $csnogznemu$Bc3ebb626 returns them and $csnogznemu$Ec3ebb626
 * applies them to it.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.os.Bundle

import com.bridenix.personalbanking.models.customer.Card

import csnogznemu.Loader

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ServicesSdkActivity : BaseFlutterSdkActivity() {

    private var tabSelected: String? = null
    private var shouldEnableTopup: Boolean? = null
    private lateinit var GetDateFromPattern: String
    private val disposable: la.b_2? = null

    // Instance state is set up by the native library
    init {
        // Kotlin runs initializers and init blocks in declaration order, so the null assignments
        // above have already happened; moving this block higher would let them overwrite what the
        // native call sets.
        val os = `$csnogznemu$Bc3ebb626`()
        `$csnogznemu$Ec3ebb626`(this, os)
    }

    companion object {
        private lateinit var GET_FAB_SERVICES_CONFIG_DATA: String
        /**
         * Public lateinit: reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var IS_FROM_SERVICE: String
        private lateinit var REDIRECTION: String
        lateinit var PRODUCT_TYPE: String
        lateinit var TRACK_SR: String
        lateinit var SHOULD_ENABLE_TOPUP: String

        // Loads the native library that implements this class
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(2056097111)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$Bc3ebb626`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        @JvmStatic
        private external fun `$csnogznemu$Ec3ebb626`(instance: Any?, values: Any?)
    }

    private external fun getCardActiveList(): List<Card>

    private external fun getFormatedDate(date: String?): String

    private external fun isTrackServiceReqEligible(): Boolean

    private external fun navigationToSplashScreen(first: String?, second: String?, third: String?)

    external override fun setMethodCallHandler(
        call: MethodCall, result: MethodChannel.Result
    )

    external override fun getAdditionalParameters(): AdditionalParameters

    override val dataParameters: HashMap<String, Any?>?
        external get

    external override fun getSdkId(): String

    external override fun isUplifted(): Boolean

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onDestroy()

    external override fun onStart()
}

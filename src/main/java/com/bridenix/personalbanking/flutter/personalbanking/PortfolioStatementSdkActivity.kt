/*
 * Hosts the portfolio statement Flutter module on the shared NTB/ETB base activity and reports the
 * base NTB_ETB module setting as its id. Creation reads bundle data after super.onCreate. Dart
 * calls go through setBaseMethodCallHandler, and activity results go through onActivityResult.
 * When the engine is ready, a network event channel is bound to NetworkManager.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.Intent
import android.os.Bundle
import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.Setting
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PortfolioStatementSdkActivity : BaseFlutterNtbEtbSdkActivity() {

    private var portfolioResponseString: String? = null
    /**
     * Starts as eligible, so it stays true unless something later sets it false.
     */
    private var isTradeNetEligible:Boolean = true

    private external fun getBundleData()

    private external fun generateAdditionalParametersObject(): AdditionalParameters

    private external fun generateAppSession(): AppSession

    private external fun getLatitude(): Double?

    private external fun getLongitude(): Double?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBundleData()
    }

    external override fun setBaseMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    private external fun nfcAvailabilityCheck()

    /**
     * Returns the shared base setting value rather than a portfolio-specific one.
     */
    override fun getBaseSdkId(): String {
        return Setting.Module.FLUTTER_SDK_BASE_NTB_ETB.value
    }

    override fun onFlutterEngineInitialized(flutterEngine: FlutterEngine) {
        // The channel name must match the Dart listener; NetworkManager handles listen and cancel.
        val eventChannel = EventChannel(flutterEngine.dartExecutor.binaryMessenger, NETWORK_CHANNEL)
        eventChannel.setStreamHandler(NetworkManager)
    }

    external override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    companion object {
        // Public keys can be read by other classes; all of them throw if read before they are
        // assigned.
        lateinit var GET_PORTFOLIO_STATEMENT_CONFIG_DATA: String
        lateinit var EXIT_SDK: String

        lateinit var TRADE_NET_ELIGIBLE: String
        lateinit var SETUP_DATA: String
        private lateinit var NAVIGATE_TO_FAB_SECURITY: String
        private lateinit var NAVIGATE_TO_APPLY_TRADING_ACC: String
        private lateinit var NAVIGATE_TO_UPDATE_EMAIL: String
        private lateinit var NAVIGATE_TO_INVESTOR_NO: String
        private lateinit var NAVIGATE_TO_IPO_SUBSCRIPTION: String
        private lateinit var NFC_AVAILABLE_CHECK: String
        private lateinit var NAVIGATE_TO_RM_MESSAGING: String
        private lateinit var OPEN_MURABAHA_CONTRACT_URL: String
        private lateinit var OPEN_NFC_SETTING: String
    }

}

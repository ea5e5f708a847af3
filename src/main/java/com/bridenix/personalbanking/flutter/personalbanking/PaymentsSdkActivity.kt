/*
 * Hosts the payments Flutter module under the PAYMENTS journey. Creation runs the base setup first
 * and then getBundleData. The payee-related fields stay null until they are set, and Dart method
 * calls go to setMethodCallHandler.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.os.Bundle
import com.bridenix.personalbanking.models.Setting
import com.bridenix.personalbanking.models.payeetransfer.response.Payee
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PaymentsSdkActivity : BaseFlutterSdkActivity() {

    override fun getSdkId(): String = Setting.Module.FLUTTER_SDK_PAYMENTS.value
    /**
     * Both this and payee start as null, so readers must handle their absence.
     */
    private var paymentsPayeeData: PaymentsPayeeData? = null
    private external fun getBundleData()
    private var payee: Payee? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate so that base activity setup finishes before the bundle is
        // read.
        getBundleData()
    }

    external override fun setMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    override fun getAdditionalParameters(): AdditionalParameters {
        return AndroidSessionUtils.getAdditionalParameters(this)
    }

    override fun getJourney(): String {
        return PAYMENTS
    }

    companion object {
        private lateinit var GET_PAYMENTS_SDK_CONFIG_DATA: String
        lateinit var PAYMENTS: String
    }
}

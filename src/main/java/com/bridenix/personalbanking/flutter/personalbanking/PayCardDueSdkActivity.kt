/*
 * Hosts the credit-card-due payment Flutter module under the PAY_CREDIT_CARD journey, marked as
 * uplifted, with extra parameters from AndroidSessionUtils.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.bridenix.personalbanking.models.Setting
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PayCardDueSdkActivity : BaseFlutterSdkActivity() {

    override fun getSdkId(): String = Setting.Module.FLUTTER_SDK_PAY_CARD_DUE.value

    override fun getAdditionalParameters(): AdditionalParameters {
        return AndroidSessionUtils.getAdditionalParameters(this)
    }

    external override fun setMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    override fun getJourney(): String {
        // Returns a companion lateinit, so it throws if PAY_CREDIT_CARD has not been assigned
        // before the journey is requested.
        return PAY_CREDIT_CARD
    }

    override fun isUplifted(): Boolean = true

    companion object {
        private lateinit var GET_ACCOUNT_SERVICES_CONFIG_DATA: String
        lateinit var PAY_CREDIT_CARD :String
    }
}

/*
 * Hosts the regular-saving edit Flutter module, marked as uplifted, with extra parameters from
 * AndroidSessionUtils and Dart calls going to setMethodCallHandler.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.bridenix.personalbanking.models.Setting
import com.bridenix.personalbanking.models.customer.Account
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class RegularSavingEditSdkActivity : BaseFlutterSdkActivity() {

    override fun getSdkId(): String = Setting.Module.FLUTTER_SDK_REGULAR_SAVING_EDIT.value

    private fun getAccountDetails(): Account? {
        val accountDetails = AndroidSessionUtils.getJourneyParameter(CACHE_ACCOUNT_DETAILS)
        // The safe cast returns null when the cached journey parameter is missing or is not an
        // Account, instead of throwing ClassCastException.
        return accountDetails as? Account?
    }

    override fun getAdditionalParameters(): AdditionalParameters {
        return AndroidSessionUtils.getAdditionalParameters(this)
    }

    external override fun setMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    override fun isUplifted(): Boolean = true

    companion object {
        /**
         * Throws UninitializedPropertyAccessException if read before it is assigned.
         */
        private lateinit var GET_FAB_SERVICES_CONFIG_DATA: String
    }
}

/*
 * Hosts the dashboard Flutter module, picked by its module setting, marked as uplifted, taking
 * extra parameters from AndroidSessionUtils and sending Dart method calls to setMethodCallHandler.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.bridenix.personalbanking.models.Setting
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MyFabDashboardSdkActivity  : BaseFlutterSdkActivity() {

    override fun getSdkId(): String = Setting.Module.FLUTTER_SDK_MY_FAB_DASHBOARD.value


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
         * Companion keys are shared across instances and throw
         * UninitializedPropertyAccessException if read before assignment.
         */
        private lateinit var REDIRECTION : String
        private lateinit var REDIRECTION_ACTION : String
        private lateinit var APPLY_FOR_PRODUCT : String
        private lateinit var GET_SETTING_CONFIG_DATA : String
    }

}

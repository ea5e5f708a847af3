/*
 * Handles the primary button of the dynamic pop-up. Once a remote config value is loaded, it takes
 * the action stored under a key built from the product identifier, or a default ActionConfig if
 * none is stored. It then navigates up in a coroutine and runs that action, aimed at the dashboard
 * destination. If no config value is loaded, it does nothing.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import androidx.lifecycle.lifecycleScope
import com.bridenix.personalbanking.R
import kotlinx.coroutines.launch

internal class DynamicPopUpAction(val productIdentifier : String?, val activity: SelfServiceIslamicCcActivity) :
    () -> Unit {

    override fun invoke(){
        // A null identifier is added as the text "null", which gives
        // UNITY_PRODUCT_BASED_INAPP_POST_CREATION_ACTION_null.
        var key = "UNITY_PRODUCT_BASED_INAPP_POST_CREATION_ACTION_" + productIdentifier
        val dynamicRemoteConfig = MBBDynamicRemoteConfig.getDynamicRemoteConfig()
        dynamicRemoteConfig.getCurrentValue()?.let {

            var actionConfig = com.mwc.personalbanking.remoteconfig.models.ActionConfig(key, productIdentifier)

            it.getDataAction(key)?.let {

                actionConfig = it
            }
            if (actionConfig != null) {
                activity.lifecycleScope.launch {
                    activity.navController.navigateUp()
                }
                InAppMessageEngine.buildActionConfig(actionConfig!!)
                    .execute(activity, R.id.navigation_upto_dashboard, 0)
            }
        }

    }
}

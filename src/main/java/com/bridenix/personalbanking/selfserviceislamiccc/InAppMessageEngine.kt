/*
 * Turns a configured in-app action into one that runs from a screen: it opens the given
 * destination of the screen's journey, handing on the action's key and value.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import androidx.core.os.bundleOf
import com.mwc.personalbanking.remoteconfig.models.ActionConfig

object InAppMessageEngine {

    fun buildActionConfig(actionConfig: ActionConfig): InAppAction = InAppAction(actionConfig)

    class InAppAction(val actionConfig: ActionConfig) {
        /** requestCode goes with the arguments, for the destination to answer to. */
        fun execute(activity: SelfServiceIslamicCcActivity, destinationId: Int, requestCode: Int) {
            activity.navController.navigate(
                destinationId,
                bundleOf(
                    ARG_ACTION to actionConfig.action,
                    ARG_VALUE to actionConfig.value,
                    ARG_REQUEST_CODE to requestCode
                )
            )
        }
    }

    const val ARG_ACTION = "action"
    const val ARG_VALUE = "value"
    const val ARG_REQUEST_CODE = "request_code"
}

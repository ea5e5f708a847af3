/*
 * How an intervention screen shows an error (BaseInterventionFragment): the app's custom error
 * dialog for it when one is registered (the locator's error-dialog resolver, its dependencies),
 * otherwise a plain message whose dismissal reports the error through onError. The screen sets
 * onError and onRetry.
 */
package com.lannono.sdk.internal

import androidx.fragment.app.FragmentActivity
import com.lannono.sdk.CallsignError

internal class InterventionErrorHandler {

    val dependencies: SdkComponents = SdkComponents.getInstance()

    var onError: (CallsignError, String?) -> Unit = { _, _ -> }

    var onRetry: () -> Unit = {}

    fun showDefaultError(activity: FragmentActivity, event: ErrorEvent) {
        SdkComponents.authUi(activity).show(null, event.developerMessage, true) {
            onError(event.error, event.developerMessage)
        }
    }

    companion object {
        /** The bus form of an error event, as the custom error dialogs take it. */
        @JvmStatic
        fun toErrorEvent(event: ErrorEvent): com.lannono.sdk.common.domain.bus.ErrorEvent =
            com.lannono.sdk.common.domain.bus.ErrorEvent.createErrorEvent(event.error, event.developerMessage).apply {
                isConsumed = event.isConsumed
            }
    }
}

/*
 * Function0 adapter that reports an error event to the handler's onResult.
 */
package com.lannono.sdk.internal

import androidx.fragment.app.FragmentActivity
import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.internal.ReactivateAccountHandler.Companion.dialogMessage
import com.lannono.sdk.internal.ReactivateAccountHandler.Companion.errorFor

internal class ResultAction(private val event: ErrorEvent, private val handler: ReactivateAccountHandler, private val activity: FragmentActivity) : Function0<Unit> {
    override fun invoke() {
        // A NETWORK_ERROR is re-checked against current connectivity and becomes NETWORK_ERROR or
        // NO_NETWORK with the dialog message, as the retry button does; other errors pass through
        // with their developer message.
        if (event.error == CallsignError.NETWORK_ERROR) {
            handler.onResult?.invoke(activity.errorFor(), activity.dialogMessage())
        }
        else {
            handler.onResult?.invoke(event.error, event.developerMessage)
        }
    }
}

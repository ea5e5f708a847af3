/*
 * Function0 adapter that forwards to the handler's onDismiss and does nothing when it is unset.
 */
package com.lannono.sdk.internal

internal class DismissAction(private val handler: ReactivateAccountHandler) : Function0<Unit> {
    override fun invoke() {
        handler.onDismiss?.invoke()
    }
}

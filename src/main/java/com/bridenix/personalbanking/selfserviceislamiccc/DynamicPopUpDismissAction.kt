/*
 * Runs when the dynamic pop-up is dismissed; calling it does nothing.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

internal object DynamicPopUpDismissAction : () -> Unit {

    override fun invoke() {
    }
}

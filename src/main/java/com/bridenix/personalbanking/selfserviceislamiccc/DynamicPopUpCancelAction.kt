/*
 * Runs when the dynamic pop-up is closed; calling it does nothing.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

internal object DynamicPopUpCancelAction : () -> Unit {

    override fun invoke() {
    }
}

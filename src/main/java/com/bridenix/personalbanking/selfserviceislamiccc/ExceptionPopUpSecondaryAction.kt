/*
 * Default secondary callback for the exception pop-up; calling it does nothing.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

internal object ExceptionPopUpSecondaryAction : () -> Unit {

    override fun invoke() {

    }
}

/*
 * Default close callback for the exception pop-up; calling it does nothing.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

internal object ExceptionPopUpCloseAction : () -> Unit {

    override fun invoke() {

    }

}

/*
 * Default primary callback for the exception pop-up; calling it does nothing.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

internal object ExceptionPopUpPrimaryAction : () -> Unit {

    override fun invoke() {

    }
}

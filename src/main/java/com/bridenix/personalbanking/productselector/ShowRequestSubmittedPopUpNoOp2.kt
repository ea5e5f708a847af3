/*
 * Singleton that is the default secondary-click callback of showRequestSubmittedInAppPopUp. Its
 * invoke forwards to native invoke_2.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader

internal object ShowRequestSubmittedPopUpNoOp2 : () -> Unit {
	init {
		Loader.l(-218417742)
	}

	override fun invoke() = invoke_2()

	external fun invoke_2()
}

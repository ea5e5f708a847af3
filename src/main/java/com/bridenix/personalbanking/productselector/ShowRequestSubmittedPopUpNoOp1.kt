/*
 * Singleton that is the default primary-click callback of showRequestSubmittedInAppPopUp. Its
 * invoke forwards to native invoke_2.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader

internal object ShowRequestSubmittedPopUpNoOp1 : () -> Unit {
	init {
		Loader.l(-331815879)
	}

	override fun invoke() = invoke_2()

	external fun invoke_2()
}

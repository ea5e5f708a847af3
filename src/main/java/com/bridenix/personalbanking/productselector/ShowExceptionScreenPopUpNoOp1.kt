/*
 * Singleton that is the default primary-click callback of showExceptionScreenInAppPopUp. Its
 * invoke forwards to native invoke_2.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader

internal object ShowExceptionScreenPopUpNoOp1 : () -> Unit {
	init {
		Loader.l(1770711580)
	}

	override fun invoke() = invoke_2()

	external fun invoke_2()
}

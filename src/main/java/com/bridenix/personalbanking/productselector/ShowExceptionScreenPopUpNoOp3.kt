/*
 * Singleton that is the default close callback of showExceptionScreenInAppPopUp. Its invoke
 * forwards to native invoke_2.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader

internal object ShowExceptionScreenPopUpNoOp3 : () -> Unit {
	init {
		Loader.l(-90852821)
	}

	override fun invoke() = invoke_2()

	external fun invoke_2()
}

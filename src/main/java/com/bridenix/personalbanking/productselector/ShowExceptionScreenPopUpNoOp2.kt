/*
 * Singleton that is the default secondary-click callback of showExceptionScreenInAppPopUp. Its
 * invoke forwards to native invoke_2.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader

internal object ShowExceptionScreenPopUpNoOp2 : () -> Unit {
	init {
		Loader.l(-686110622)
	}

	override fun invoke() = invoke_2()

	external fun invoke_2()
}

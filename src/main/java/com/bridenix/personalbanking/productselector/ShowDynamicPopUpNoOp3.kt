/*
 * A stateless singleton function that forwards invoke to native invoke_2. Its initializer calls
 * Loader.l once, on first access.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader

internal object ShowDynamicPopUpNoOp3 : () -> Unit {
	init {
		Loader.l(-1858217342)
	}

	override fun invoke() = invoke_2()

	external fun invoke_2()
}

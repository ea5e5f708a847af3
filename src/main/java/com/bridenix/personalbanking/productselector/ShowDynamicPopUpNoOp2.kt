/*
 * A stateless singleton function whose invoke forwards to native invoke_2. Its Loader.l call runs
 * once, on first access.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader

internal object ShowDynamicPopUpNoOp2 : () -> Unit {
	init {
		Loader.l(1596487315)
	}

	override fun invoke() = invoke_2()

	external fun invoke_2()
}

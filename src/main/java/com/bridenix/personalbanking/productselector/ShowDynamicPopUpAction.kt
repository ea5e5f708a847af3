/*
 * A no-argument function object holding an optional card and the activity. Invoking it forwards to
 * the native instance method invoke_2.
 */
package com.bridenix.personalbanking.productselector

import com.bridenix.personalbanking.models.customer.Card
import csnogznemu.Loader

internal class ShowDynamicPopUpAction(private val card: Card?, private val activity: ProductSelectorActivity) : () -> Unit {
	override fun invoke() = invoke_2()

	external fun invoke_2()

	companion object {
		init {
			Loader.l(1295427425)
		}
	}
}

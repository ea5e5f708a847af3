/*
 * A no-argument function object that keeps a journey flow value, an optional card and the
 * activity. Its invoke runs the native instance method invoke_2.
 */
package com.bridenix.personalbanking.productselector

import com.bridenix.personalbanking.models.customer.Card
import csnogznemu.Loader
import kotlin.jvm.internal.E_2

internal class ShowCreatedCardPopUpAction(private val journeyFlow: E_2, private val card: Card?, private val activity: ProductSelectorActivity) : () -> Unit {
	override fun invoke() = invoke_2()

	external fun invoke_2()

	companion object {
		init {
			Loader.l(-706406772)
		}
	}
}

/*
 * A no-argument callback holding a Card and the activity; invoke is external, so its body runs in
 * native code.
 */
package com.bridenix.personalbanking.islamicntbpil

import com.bridenix.personalbanking.models.customer.Card
import csnogznemu.Loader

private class DynamicPopUpCardAction(private val card: Card, private val activity: NtbIslamicPilActivity) :
    Function0<Unit> {
    external override fun invoke()

    companion object {
        init {
            Loader.l(1737191728)
        }
    }
}

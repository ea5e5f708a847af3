/*
 * Holds a String callback for an NTBCCActivity, with its invoke body in native code. The public
 * constructor gets a state array from the B method and takes the Lambda arity from the Value at
 * index 1. Init then hands the array to the E method.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBCCActivityOnCreate4 private constructor(
    private val receiver: NTBCCActivity,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<String, Unit> {

    /**
     * B is evaluated before the Lambda constructor; a short array or a non-Value at index 1
     * throws.
     */
    constructor(receiver: NTBCCActivity) : this(receiver, `$csnogznemu$Bfd1261cc`(receiver))

    init {
        // The native library completes the construction.
        `$csnogznemu$Efd1261cc`(this, state)
    }

    external override fun invoke(setUN: String)

    companion object {
        init {
            Loader.l(1861964135)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bfd1261cc`(activity: NTBCCActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Efd1261cc`(instance: Any, state: Any)
    }
}

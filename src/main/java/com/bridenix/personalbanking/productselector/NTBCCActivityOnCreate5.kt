/*
 * Holds a String callback, whose parameter is named error, for an NTBCCActivity, with its invoke
 * body in native code. The public constructor builds a state array with the B method and reads the
 * Lambda arity from the Value at index 1. Init then passes the array to the E method.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBCCActivityOnCreate5 private constructor(
    private val receiver: NTBCCActivity,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<String, Unit> {

    /**
     * B runs first; fewer than two elements or a non-Value at index 1 makes construction throw.
     */
    constructor(receiver: NTBCCActivity) : this(receiver, `$csnogznemu$Bfd20794d`(receiver))

    init {
        // The native library completes the construction.
        `$csnogznemu$Efd20794d`(this, state)
    }

    external override fun invoke(error: String)

    companion object {
        init {
            Loader.l(540830254)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bfd20794d`(activity: NTBCCActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Efd20794d`(instance: Any, state: Any)
    }
}

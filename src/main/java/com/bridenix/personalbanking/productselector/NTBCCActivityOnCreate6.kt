/*
 * Holds a Boolean callback for an NTBCCActivity, with its invoke body in native code. The public
 * constructor asks the B method for a state array and uses the i field of the Value at index 1 as
 * the Lambda arity. Init then gives the array to the E method.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBCCActivityOnCreate6 private constructor(
    private val receiver: NTBCCActivity,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<Boolean, Unit> {

    /**
     * B is evaluated before the superclass constructor; a short array or a non-Value at index 1
     * throws here.
     */
    constructor(receiver: NTBCCActivity) : this(receiver, `$csnogznemu$Bfd2e90ce`(receiver))

    init {
        // The native library completes the construction.
        `$csnogznemu$Efd2e90ce`(this, state)
    }

    external override fun invoke(value: Boolean)

    companion object {
        init {
            Loader.l(202438992)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bfd2e90ce`(activity: NTBCCActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Efd2e90ce`(instance: Any, state: Any)
    }
}

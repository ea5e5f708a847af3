/*
 * Holds a String callback for an NTBISLBundleActivity, with its invoke body in native code. The
 * public constructor asks the B method for a state array and uses the i field of the Value at
 * index 1 as the Lambda arity. Init then gives the array to the E method.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBISLBundleActivityOnCreate2 private constructor(
    private val receiver: NTBISLBundleActivity,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<String, Unit> {

    /**
     * B is evaluated before the superclass constructor; a short array or a non-Value at index 1
     * throws here.
     */
    constructor(receiver: NTBISLBundleActivity) : this(receiver, `$csnogznemu$B16d2e242`(receiver))

    init {
        // The native library completes the construction.
        `$csnogznemu$E16d2e242`(this, state)
    }

    external override fun invoke(setUN: String)

    companion object {
        init {
            Loader.l(-36796986)
        }

        @JvmStatic
        private external fun `$csnogznemu$B16d2e242`(activity: NTBISLBundleActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E16d2e242`(instance: Any, state: Any)
    }
}

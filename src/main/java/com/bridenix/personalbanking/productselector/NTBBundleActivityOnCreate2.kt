/*
 * Holds a String callback for an NTBBundleActivity, with its invoke body in native code. The
 * public constructor asks the B method for a state array and uses the i field of the Value at
 * index 1 as the Lambda arity. Init then gives the array to the E method.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBBundleActivityOnCreate2 private constructor(
    private val receiver: NTBBundleActivity,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<String, Unit> {

    /**
     * B is evaluated before the superclass constructor; a short array or a non-Value at index 1
     * throws here.
     */
    constructor(receiver: NTBBundleActivity) : this(receiver, `$csnogznemu$Bdbdb7a46`(receiver))

    init {
        // The native library completes the construction.
        `$csnogznemu$Edbdb7a46`(this, state)
    }

    external override fun invoke(setUN: String)

    companion object {
        init {
            Loader.l(-1249987751)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bdbdb7a46`(activity: NTBBundleActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Edbdb7a46`(instance: Any, state: Any)
    }
}

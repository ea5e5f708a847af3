/*
 * Holds a Boolean callback for an NTBBundleActivity, with its invoke body in native code. The
 * public constructor builds a state array with the B method and takes the Lambda arity from the
 * Value at index 1. Init then passes that array to the E method.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBBundleActivityOnCreate1 private constructor(
    private val receiver: NTBBundleActivity,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<Boolean, Unit> {

    /**
     * B runs before the Lambda constructor, so an array under two elements or a non-Value at index
     * 1 makes construction throw.
     */
    constructor(receiver: NTBBundleActivity) : this(receiver, `$csnogznemu$Bdbcd62c5`(receiver))

    init {
        // The native library completes the construction.
        `$csnogznemu$Edbcd62c5`(this, state)
    }

    external override fun invoke(value: Boolean)

    companion object {
        init {
            Loader.l(-1074952894)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bdbcd62c5`(activity: NTBBundleActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Edbcd62c5`(instance: Any, state: Any)
    }
}

/*
 * Holds a String callback, whose parameter is named error, for an NTBISLBundleActivity, with its
 * invoke body in native code. The public constructor gets a state array from the B method and
 * reads the Lambda arity from the Value at index 1. Init then passes the array to the E method.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBISLBundleActivityOnCreate3 private constructor(
    private val receiver: NTBISLBundleActivity,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<String, Unit> {

    /**
     * B runs first; fewer than two elements or a non-Value at index 1 makes construction throw.
     */
    constructor(receiver: NTBISLBundleActivity) : this(receiver, `$csnogznemu$B16e0f9c3`(receiver))

    init {
        // The native library completes the construction.
        `$csnogznemu$E16e0f9c3`(this, state)
    }

    external override fun invoke(error: String)

    companion object {
        init {
            Loader.l(1044492267)
        }

        @JvmStatic
        private external fun `$csnogznemu$B16e0f9c3`(activity: NTBISLBundleActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E16e0f9c3`(instance: Any, state: Any)
    }
}

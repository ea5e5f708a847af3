/*
 * Holds a String callback, whose parameter is named error, for an NTBBundleActivity, with its
 * invoke body in native code. The public constructor gets a state array from the B method and
 * reads the Lambda arity from the Value at index 1. Init then passes the array on to the E method.
 */
package com.bridenix.personalbanking.productselector

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBBundleActivityOnCreate3 private constructor(
    private val receiver: NTBBundleActivity,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<String, Unit> {

    /**
     * B runs first; fewer than two elements or a non-Value at index 1 makes construction throw.
     */
    constructor(receiver: NTBBundleActivity) : this(receiver, `$csnogznemu$Bdbe991c7`(receiver))

    init {
        // The native library completes the construction.
        `$csnogznemu$Edbe991c7`(this, state)
    }

    external override fun invoke(error: String)

    companion object {
        init {
            Loader.l(-239456586)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bdbe991c7`(activity: NTBBundleActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Edbe991c7`(instance: Any, state: Any)
    }
}

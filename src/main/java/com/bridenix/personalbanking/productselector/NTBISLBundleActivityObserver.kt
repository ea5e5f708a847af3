/*
 * Adapts a Function1 into an androidx.lifecycle Observer and a Kotlin FunctionAdapter, so a
 * function can be registered with LiveData, which calls onChanged with each new value.
 * Construction passes the wrapped function to the B method, then passes the resulting array, with
 * this instance, to the E method. Every override runs in native code.
 */
package com.bridenix.personalbanking.productselector

import androidx.lifecycle.Observer
import csnogznemu.Loader
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class NTBISLBundleActivityObserver(
    private val function: Function1<*, *>
) : Observer<Any>, FunctionAdapter {

    init {
        // The native library completes the construction.
        `$csnogznemu$E5e1be08d`(this, `$csnogznemu$B5e1be08d`(function))
    }

    public external override fun onChanged(value: Any)

    public external override fun equals(other: Any?): Boolean

    public external override fun hashCode(): Int

    public external override fun getFunctionDelegate(): Function<*>

    companion object {
        // Like the other observer, this companion only calls Loader.l and does not call
        // System.loadLibrary.
        init {
            Loader.l(-338293875)
        }

        @JvmStatic
        private external fun `$csnogznemu$B5e1be08d`(function: Function1<*, *>): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E5e1be08d`(instance: Any, state: Any)
    }
}

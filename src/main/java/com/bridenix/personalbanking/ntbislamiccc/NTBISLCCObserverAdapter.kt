/*
 * Wraps a (String) -> Unit function as an Observer<Any?>, so onChanged receives Any? while the
 * wrapped function takes a non-null String. onChanged, equals, hashCode and getFunctionDelegate
 * are all native. Because of FunctionAdapter, equals and hashCode need to stay consistent with the
 * delegate that is returned.
 */
package com.bridenix.personalbanking.ntbislamiccc

import androidx.lifecycle.Observer
import csnogznemu.Loader
import kotlin.jvm.internal.FunctionAdapter

internal class NTBISLCCObserverAdapter(private val function: (String) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    init {
        // Field values are provided by native code
        val values = `$csnogznemu$B4655ce97`(function)
        `$csnogznemu$E4655ce97`(this, values)
    }

    external override fun getFunctionDelegate(): Function<*>

    external override fun onChanged(t: Any?)

    external override fun equals(other: Any?): Boolean

    external override fun hashCode(): Int

    companion object {
        init {
            Loader.l(-1696345112)
        }

        @JvmStatic
        private external fun `$csnogznemu$B4655ce97`(function: (String) -> Unit): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E4655ce97`(instance: Any?, values: Any?)
    }
}

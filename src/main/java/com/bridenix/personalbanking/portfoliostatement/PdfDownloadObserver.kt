/*
 * Adapts a one-argument function into a lifecycle Observer whose onChanged, equality, hash code
 * and functionDelegate getter all run natively. Construction gives the wrapped function to native
 * code to build the state, and then hands that state back with the new observer.
 */
package com.bridenix.personalbanking.portfoliostatement

import androidx.lifecycle.Observer
import csnogznemu.Loader
import kotlin.jvm.internal.FunctionAdapter

/**
 * Implementing FunctionAdapter exposes the wrapped function through functionDelegate.
 */
internal class PdfDownloadObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    init {
        // the native library fills in the instance state
        val state = `$csnogznemu$B2e3161e8`(function)
        `$csnogznemu$E2e3161e8`(this, state)
    }

    companion object {
        init {
            Loader.l(131325056)
        }

        @JvmStatic
        private external fun `$csnogznemu$B2e3161e8`(a: Function1<Any?, Unit>?): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E2e3161e8`(instance: Any?, state: Any?)
    }

    override external fun onChanged(t: Any?)

    override external fun equals(other: Any?): Boolean

    override external fun getFunctionDelegate(): Function<*>

    override external fun hashCode(): Int

}

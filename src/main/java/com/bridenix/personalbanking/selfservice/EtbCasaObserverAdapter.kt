/*
 * Adapts a Kotlin (Any) -> Unit into a LiveData Observer, so a plain function can be registered
 * where an Observer is required. onChanged, equals, hashCode and getFunctionDelegate are all
 * native.
 */
package com.bridenix.personalbanking.selfservice

import androidx.lifecycle.Observer
import csnogznemu.Loader
import kotlin.jvm.internal.FunctionAdapter

class EtbCasaObserverAdapter(private val function: (Any) -> Unit) : Observer<Any?>, FunctionAdapter {

    external override fun equals(other: Any?): Boolean
    override external fun getFunctionDelegate(): Function<*>
    external override fun hashCode(): Int
    /**
     * Observer<Any?> lets null arrive here, while the wrapped function is typed for non-null Any.
     */
    override external fun onChanged(p0: Any?)

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B87db03e7`(p0: Function1<*, *>): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E87db03e7`(p0: Any?, p1: Any?)

        init {
            Loader.l(-1969288108)
        }
    }

    /**
     * No superclass argument depends on the setup array, so it is fetched inside init rather than
     * through a secondary constructor.
     */
    init {
        val os = `$csnogznemu$B87db03e7`(function)
        `$csnogznemu$E87db03e7`(this, os)
    }
}

/*
 * Wraps an ETBCASAActivity in a zero-argument function object whose body is the native invoke_2.
 * The secondary constructor fetches a setup array from $csnogznemu$B7551d80f, and after
 * construction the init block passes the instance and array to $csnogznemu$E7551d80f.
 */
package com.bridenix.personalbanking.selfservice

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

class ETBCASAOnCreateAction private constructor(
    private val activity: ETBCASAActivity,
    os: Array<Any?>
) : Lambda<Unit>((os[1] as Value).i), () -> Unit {

    // The arity passed to Lambda comes from the native bootstrap call.
    constructor(activity: ETBCASAActivity) : this(activity, `$csnogznemu$B7551d80f`(activity))

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B7551d80f`(p0: ETBCASAActivity): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E7551d80f`(p0: Any?, p1: Any?)

        init {
            Loader.l(-1685835227)
        }
    }

    init {
        `$csnogznemu$E7551d80f`(this, os)
    }

    /**
     * Forwards to invoke_2 so the object can be called as () -> Unit.
     */
    override fun invoke() { invoke_2() }
    external fun invoke_2()

}

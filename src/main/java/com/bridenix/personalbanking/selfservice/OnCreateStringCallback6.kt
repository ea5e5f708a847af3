/*
 * Wraps an ETBCASAActivity in a function object taking a non-null String, with the body native.
 * $csnogznemu$B757c1e92 supplies the setup array, and $csnogznemu$E757c1e92 receives the completed
 * instance.
 */
package com.bridenix.personalbanking.selfservice

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

class OnCreateStringCallback6 private constructor(
    private val activity: ETBCASAActivity,
    os: Array<Any?>
) : Lambda<Unit>((os[1] as Value).i), (String) -> Unit {

    // The arity passed to Lambda comes from the native bootstrap call.
    constructor(activity: ETBCASAActivity) : this(activity, `$csnogznemu$B757c1e92`(activity))

    /**
     * Unlike the other string callbacks, result is non-null, so Kotlin callers cannot pass null.
     */
    override external fun invoke(result: String)

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B757c1e92`(p0: ETBCASAActivity): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E757c1e92`(p0: Any?, p1: Any?)

        init {
            Loader.l(136980722)
        }
    }

    init {
        `$csnogznemu$E757c1e92`(this, os)
    }
}

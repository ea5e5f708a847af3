/*
 * Wraps an ETBCASAActivity in a function object that takes a Boolean, with the body native. The
 * setup array comes from $csnogznemu$B758a3613, its element 1 must be a Value, and
 * $csnogznemu$E758a3613 receives the instance.
 */
package com.bridenix.personalbanking.selfservice

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

class OnCreateBooleanCallback private constructor(
    private val activity: ETBCASAActivity,
    os: Array<Any?>
) : Lambda<Unit>((os[1] as Value).i), (Boolean) -> Unit {

    // The arity passed to Lambda comes from the native bootstrap call.
    constructor(activity: ETBCASAActivity) : this(activity, `$csnogznemu$B758a3613`(activity))

    /**
     * method is a primitive Boolean, so no null case reaches the native body.
     */
    override external fun invoke(method: Boolean)

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B758a3613`(p0: ETBCASAActivity): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E758a3613`(p0: Any?, p1: Any?)

        init {
            Loader.l(-1070440534)
        }
    }

    init {
        `$csnogznemu$E758a3613`(this, os)
    }
}

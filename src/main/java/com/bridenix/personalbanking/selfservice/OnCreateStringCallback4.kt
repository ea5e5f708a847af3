/*
 * Wraps an ETBCASAActivity in a function object accepting a nullable String, with the body native.
 * $csnogznemu$B755fef90 supplies the setup array, and the init block hands the instance and that
 * array to $csnogznemu$E755fef90.
 */
package com.bridenix.personalbanking.selfservice

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

class OnCreateStringCallback4 private constructor(
    private val activity: ETBCASAActivity,
    os: Array<Any?>
) : Lambda<Unit>((os[1] as Value).i), (String?) -> Unit {

    // The arity passed to Lambda comes from the native bootstrap call.
    constructor(activity: ETBCASAActivity) : this(activity, `$csnogznemu$B755fef90`(activity))

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B755fef90`(p0: ETBCASAActivity): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E755fef90`(p0: Any?, p1: Any?)

        init {
            Loader.l(542355831)
        }
    }

    init {
        `$csnogznemu$E755fef90`(this, os)
    }

    /**
     * object4 may be null; what happens on null is decided natively.
     */
    override external fun invoke(object4: String?)
}

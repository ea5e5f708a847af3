/*
 * Wraps an ETBCASAActivity in a second zero-argument function object built the same way:
 * $csnogznemu$B745e55dc yields the setup array, element 1 must be a Value, and
 * $csnogznemu$E745e55dc receives the constructed instance.
 */
package com.bridenix.personalbanking.selfservice

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

class ETBCASAOnCreateNestedAction private constructor(
    private val activity: ETBCASAActivity,
    os: Array<Any?>
) : Lambda<Unit>((os[1] as Value).i), () -> Unit {

    // The arity passed to Lambda comes from the native bootstrap call.
    constructor(activity: ETBCASAActivity) : this(activity, `$csnogznemu$B745e55dc`(activity))

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B745e55dc`(p0: ETBCASAActivity): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E745e55dc`(p0: Any?, p1: Any?)

        init {
            Loader.l(-860994970)
        }
    }

    init {
        `$csnogznemu$E745e55dc`(this, os)
    }

    /**
     * Forwards to the native invoke_2.
     */
    override fun invoke() { invoke_2() }
    external fun invoke_2()
}

/*
 * Wraps an ETBCASAActivity in a function object taking a nullable String, built like the other
 * callbacks: $csnogznemu$B756e0711 returns the setup array, and $csnogznemu$E756e0711 receives the
 * instance once activity is stored.
 */
package com.bridenix.personalbanking.selfservice

import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

class OnCreateStringCallback5 private constructor(
    private val activity: ETBCASAActivity,
    os: Array<Any?>
) : Lambda<Unit>((os[1] as Value).i), (String?) -> Unit {

    // The arity passed to Lambda comes from the native bootstrap call.
    constructor(activity: ETBCASAActivity) : this(activity, `$csnogznemu$B756e0711`(activity))

    /**
     * object1 may be null; the body is native.
     */
    override external fun invoke(object1: String?)

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B756e0711`(p0: ETBCASAActivity): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E756e0711`(p0: Any?, p1: Any?)

        init {
            Loader.l(-777529791)
        }
    }

    init {
        `$csnogznemu$E756e0711`(this, os)
    }
}

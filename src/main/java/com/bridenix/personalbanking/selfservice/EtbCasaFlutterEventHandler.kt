/*
 * Wraps an ETBCASAActivity in a one-argument function object taking a nullable Event<Boolean>,
 * with the body native. Construction calls $csnogznemu$B263d677b for a setup array whose element 1
 * is cast to Value for the superclass.
 */
package com.bridenix.personalbanking.selfservice

import com.bridenix.personalbanking.utils.Event
import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

class EtbCasaFlutterEventHandler private constructor(
    private val activity: ETBCASAActivity,
    os: Array<Any?>
) : Lambda<Unit>((os[1] as Value).i), (Event<Boolean>?) -> Unit {

    // The arity passed to Lambda comes from the native bootstrap call.
    constructor(activity: ETBCASAActivity) : this(activity, `$csnogznemu$B263d677b`(activity))

    /**
     * event may be null; handling of both null and the Boolean payload is native.
     */
    override external fun invoke(event: Event<Boolean>?)

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B263d677b`(p0: ETBCASAActivity): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E263d677b`(p0: Any?, p1: Any?)

        init {
            Loader.l(1998761317)
        }
    }

    /**
     * Passes the finished instance and the setup array to $csnogznemu$E263d677b after activity is
     * assigned.
     */
    init {
        `$csnogznemu$E263d677b`(this, os)
    }
}

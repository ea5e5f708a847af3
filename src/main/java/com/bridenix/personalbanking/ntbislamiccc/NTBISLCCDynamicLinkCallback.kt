/*
 * Turns an NTBISLCCActivity into a callback for Firebase Dynamic Links results. Its argument may
 * be null, so the native invoke has to accept null. The constructor sends the activity to native
 * code and passes the returned array back with the instance.
 */
package com.bridenix.personalbanking.ntbislamiccc

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import csnogznemu.Loader

internal class NTBISLCCDynamicLinkCallback(private val activity: NTBISLCCActivity) :
    (PendingDynamicLinkData?) -> Unit {

    init {
        // Field values are provided by native code
        val values = `$csnogznemu$B2195763f`(activity)
        `$csnogznemu$E2195763f`(this, values)
    }

    external override fun invoke(data: PendingDynamicLinkData?)

    companion object {
        init {
            Loader.l(138733815)
        }

        @JvmStatic
        private external fun `$csnogznemu$B2195763f`(activity: NTBISLCCActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E2195763f`(instance: Any?, values: Any?)
    }
}

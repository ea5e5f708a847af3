/*
 * Turns an NTBISLCCActivity into a callback that takes a String? named error and is handled
 * natively. When it is constructed, it passes the activity to native code, then applies the
 * returned values to the instance through a second native call.
 */
package com.bridenix.personalbanking.ntbislamiccc

import csnogznemu.Loader

internal class NTBISLCCStringCallback5(private val activity: NTBISLCCActivity) : (String?) -> Unit {

    init {
        // Field values are provided by native code
        val values = `$csnogznemu$Bd7e409b1`(activity)
        `$csnogznemu$Ed7e409b1`(this, values)
    }

    external override fun invoke(error: String?)

    companion object {
        init {
            Loader.l(587265409)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bd7e409b1`(activity: NTBISLCCActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Ed7e409b1`(instance: Any?, values: Any?)
    }
}

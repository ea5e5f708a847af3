/*
 * Turns an NTBISLCCActivity into a callback that takes a String? and whose invoke runs in native
 * code. The constructor sends the activity to native code, gets back a value array and passes it
 * on with the new instance.
 */
package com.bridenix.personalbanking.ntbislamiccc

import csnogznemu.Loader

internal class NTBISLCCStringCallback4(private val activity: NTBISLCCActivity) : (String?) -> Unit {

    init {
        // Field values are provided by native code
        val values = `$csnogznemu$Bd7d5f230`(activity)
        `$csnogznemu$Ed7d5f230`(this, values)
    }

    external override fun invoke(event: String?)

    companion object {
        init {
            Loader.l(2143918236)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bd7d5f230`(activity: NTBISLCCActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Ed7d5f230`(instance: Any?, values: Any?)
    }
}

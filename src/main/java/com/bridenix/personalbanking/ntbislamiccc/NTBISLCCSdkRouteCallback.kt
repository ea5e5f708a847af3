/*
 * Turns an NTBISLCCActivity into a handler for a non-null SDKInitialRoute, and invoke runs in
 * native code. Construction uses the same two native steps: get a value array for the activity,
 * then apply it to the new instance.
 */
package com.bridenix.personalbanking.ntbislamiccc

import csnogznemu.Loader

internal class NTBISLCCSdkRouteCallback(private val activity: NTBISLCCActivity) :
    (SDKInitialRoute) -> Unit {

    init {
        // Field values are provided by native code
        val values = `$csnogznemu$Bd7f22132`(activity)
        `$csnogznemu$Ed7f22132`(this, values)
    }

    external override fun invoke(route: SDKInitialRoute)

    companion object {
        init {
            Loader.l(-1953383530)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bd7f22132`(activity: NTBISLCCActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Ed7f22132`(instance: Any?, values: Any?)
    }
}

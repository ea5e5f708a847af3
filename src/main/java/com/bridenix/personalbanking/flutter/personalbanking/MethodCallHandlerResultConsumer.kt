/*
 * Wraps a ServicesSdkActivity and a MethodChannel.Result and implements accept natively; at
 * construction both go to $csnogznemu$B5307b635, and its returned values are applied to this
 * instance by $csnogznemu$E5307b635. The companion never loads csnogznemu; that relies on the
 * required ServicesSdkActivity argument, whose class's companion does.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import csnogznemu.Loader

import io.flutter.plugin.common.MethodChannel

internal class MethodCallHandlerResultConsumer(
    private val activity: ServicesSdkActivity,
    private val result: MethodChannel.Result
) : Ga.e_2<Ra.c_2> {

    // Instance state is set up by the native library
    init {
        val os = `$csnogznemu$B5307b635`(activity, result)
        `$csnogznemu$E5307b635`(this, os)
    }

    external override fun accept(value: Ra.c_2)

    private companion object {
        init {
            Loader.l(-1681872225)
        }

        @JvmStatic
        private external fun `$csnogznemu$B5307b635`(
            activity: ServicesSdkActivity?,
            result: MethodChannel.Result?
        ): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E5307b635`(instance: Any?, values: Any?)
    }
}

/*
 * Boolean callback bound to an ETBISLCCActivity, with an external invoke. The companion calls
 * Loader.l when the class initializes.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate8(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    external override operator fun invoke(it: Boolean)

    companion object {
        init {
            Loader.l(-1469488449)
        }
    }
}

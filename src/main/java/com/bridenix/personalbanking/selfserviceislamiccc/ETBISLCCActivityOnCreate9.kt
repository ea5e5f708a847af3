/*
 * Boolean callback that holds the activity, with an external invoke body. The companion runs
 * Loader.l on first class initialization.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate9(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    external override operator fun invoke(it: Boolean)

    companion object {
        init {
            Loader.l(-1708924589)
        }
    }
}

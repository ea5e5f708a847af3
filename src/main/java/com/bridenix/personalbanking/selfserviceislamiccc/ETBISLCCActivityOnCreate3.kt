/*
 * Nullable-String callback tied to an ETBISLCCActivity. Its invoke is external and public, and
 * class initialization calls Loader.l with a fixed integer.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate3(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<String?, Unit> {
    public external override operator fun invoke(it: String?)

    companion object {
        init {
            Loader.l(2015936877)
        }
    }
}

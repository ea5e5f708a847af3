/*
 * Boolean callback bound to an ETBISLCCActivity. Its invoke is external, and the companion calls
 * Loader.l when the class first initializes.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate5(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    public external override operator fun invoke(it: Boolean)

    companion object {
        init {
            Loader.l(-1355068772)
        }
    }
}

/*
 * Callback that takes a non-null String, unlike the nullable-String callbacks. Invoke is external,
 * and class initialization calls Loader.l.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate6(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<String, Unit> {
    external override operator fun invoke(message: String)

    companion object {
        init {
            Loader.l(839774680)
        }
    }
}

/*
 * Callback bound to an ETBISLCCActivity that takes a nullable String. Its invoke body is external,
 * and its companion calls Loader.l.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate1(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<String?, Unit> {
    external override operator fun invoke(message: String?)

    companion object {
        init {
            Loader.l(-1447116583)
        }
    }
}

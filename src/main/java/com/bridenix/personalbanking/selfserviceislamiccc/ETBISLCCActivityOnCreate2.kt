/*
 * Callback holding the activity that accepts a nullable String and returns Unit. Invoke is
 * external, and the companion calls Loader.l when the class initializes.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate2(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<String?, Unit> {
    external override operator fun invoke(it: String?)

    companion object {
        init {
            Loader.l(-1868184839)
        }
    }
}

/*
 * Callback holding the activity that receives a non-null IslamicPreCheckResponse. This is the same
 * type that setPreCheckResponse accepts. Invoke is external, and the companion runs Loader.l on
 * class initialization.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import com.bridenix.personalbanking.models.selfserviceislamic.IslamicPreCheckResponse

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate4(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<IslamicPreCheckResponse, Unit> {
    public external override operator fun invoke(it: IslamicPreCheckResponse)

    companion object {
        init {
            Loader.l(1237444719)
        }
    }
}

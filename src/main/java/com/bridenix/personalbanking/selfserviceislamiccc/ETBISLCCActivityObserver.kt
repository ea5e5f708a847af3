/*
 * Adapts a one-argument Kotlin function into an androidx Observer, so that LiveData updates can be
 * delivered to it. The FunctionAdapter functionDelegate exposes the wrapped function. The equals
 * and hashCode methods are external.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import androidx.lifecycle.Observer

import csnogznemu.Loader

import kotlin.jvm.internal.FunctionAdapter

/**
 * Value type is Any?, so null updates reach onChanged.
 */
internal class ETBISLCCActivityObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    external override fun onChanged(value: Any?)

    public external override operator fun equals(other: Any?): Boolean

    public external override fun hashCode(): Int

    override external fun getFunctionDelegate(): Function<*>

    companion object {
        init {
            Loader.l(-1605378358)
        }
    }
}

/*
 * Where CachedValueProvider fetches its value when its store holds none: the fetch gives a
 * Result, whose value is saved.
 */
package com.lannono.sdk.internal

import ia.o_2

internal interface ValueSource {
    fun fetch(): o_2<Result>

    /** What a fetch gives: the value, never null. */
    class Result(@JvmField val value: String)
}

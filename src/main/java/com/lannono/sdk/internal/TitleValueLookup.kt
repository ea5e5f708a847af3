/*
 * Resolves a string through ValueResolver.getDisplayValue and returns the resulting Single<String>
 * unchanged.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class TitleValueLookup(private val target: ValueResolver) : Function1<String, Single<String>> {
    public override fun invoke(value: String): Single<String> {
        return target.getDisplayValue(value)
    }
}

/*
 * Resolves a string through ValueResolver.getId and returns that method's Single<String> without
 * change.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class TitleIdLookup(private val target: ValueResolver) : Function1<String, Single<String>> {
    public override fun invoke(value: String): Single<String> {
        return target.getId(value)
    }
}

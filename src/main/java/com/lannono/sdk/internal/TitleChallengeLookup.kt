/*
 * Resolves a string through ValueResolver.AuthenticatorChallengeData and returns that
 * Single<String> unchanged, as the sibling lookups do.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class TitleChallengeLookup(private val target: ValueResolver) : Function1<String, Single<String>> {
    public override fun invoke(value: String): Single<String> {
        return target.AuthenticatorChallengeData(value)
    }
}

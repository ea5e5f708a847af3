/*
 * Resolves a value, an id or a challenge for a string, as TitleValueLookup, TitleIdLookup and
 * TitleChallengeLookup ask it.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal interface ValueResolver {
    fun getDisplayValue(value: String): Single<String>

    fun getId(value: String): Single<String>

    fun AuthenticatorChallengeData(value: String): Single<String>
}

/*
 * Passes a second key-exchange response string to AuthUiData.processKeyExchange2Response and
 * returns a Completable, which carries no value, unlike the first step's Single<String>.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

internal class KeyExchange2ResponseProcessor(private val authUiData: AuthUiData) : Function1<String, Completable> {
    public override fun invoke(value: String): Completable {
        return authUiData.processKeyExchange2Response(value)
    }
}

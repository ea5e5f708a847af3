/*
 * Passes a first key-exchange response string to AuthUiData.processKeyExchange1Response and
 * returns its Single<String> unchanged.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class KeyExchange1ResponseProcessor(private val authUiData: AuthUiData) : Function1<String, Single<String>> {
    public override fun invoke(value: String): Single<String> {
        return authUiData.processKeyExchange1Response(value)
    }
}

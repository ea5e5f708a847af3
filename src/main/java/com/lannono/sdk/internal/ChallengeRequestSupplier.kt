/*
 * On each call, packs name and values into a NamedValues and pairs them with identifier
 * in a RequestPayload. The resulting AtomicRequest is sent through SdkCore.sendRequest, so every
 * invocation builds a fresh request.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class ChallengeRequestSupplier(private val name: String, private val values: List<String>, private val identifier: String, private val outer: SdkCore) : Function0<Single<AtomicRequestResult>> {
    public override fun invoke(): Single<AtomicRequestResult> {
        val state = NamedValues(name, values)
        val request = AtomicRequest(RequestPayload(identifier, state))
        return outer.sendRequest(request).d(Single.just(outer.requestResult()))
    }
}

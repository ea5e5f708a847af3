/*
 * On each call, wraps the single string value in a RequestPayload and an AtomicRequest, then sends
 * it through SdkCore.sendRequest the same way the other request suppliers do.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class TenantRequestSupplier(private val value: String, private val outer: SdkCore) : Function0<Single<AtomicRequestResult>> {
    public override fun invoke(): Single<AtomicRequestResult> {
        val request = AtomicRequest(RequestPayload(value))
        return outer.sendRequest(request).d(Single.just(outer.requestResult()))
    }
}

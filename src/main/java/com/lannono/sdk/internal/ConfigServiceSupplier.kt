/*
 * Builds a new AtomicRequest from the Configuration on every call and sends it through
 * SdkCore.sendRequest; the returned Single is then followed (d) by Single.just of
 * outer.requestResult().
 */
package com.lannono.sdk.internal

import com.lannono.sdk.initialization.Configuration
import io.reactivex.Single

internal class ConfigServiceSupplier(private val configuration: Configuration, private val outer: SdkCore) : Function0<Single<AtomicRequestResult>> {
    public override fun invoke(): Single<AtomicRequestResult> {
        val request = AtomicRequest(configuration)
        return outer.sendRequest(request).d(Single.just(outer.requestResult()))
    }
}

/*
 * Sends any error to SdkCore.handleAtomicRequestException and returns the resulting
 * Single<AtomicRequestResult>, just as the other atomic-request error handlers do.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class AtomicRequestFallback(private val outer: SdkCore) : Function1<Throwable, Single<AtomicRequestResult>> {
    public override fun invoke(error: Throwable): Single<AtomicRequestResult> {
        return outer.handleAtomicRequestException(error)
    }
}

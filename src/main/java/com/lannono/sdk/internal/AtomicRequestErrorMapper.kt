/*
 * Forwards an error to SdkCore.handleAtomicRequestException and returns that
 * Single<AtomicRequestResult>, keeping no state beyond the SdkCore reference.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class AtomicRequestErrorMapper(private val outer: SdkCore) : Function1<Throwable, Single<AtomicRequestResult>> {
    public override fun invoke(error: Throwable): Single<AtomicRequestResult> {
        return outer.handleAtomicRequestException(error)
    }
}

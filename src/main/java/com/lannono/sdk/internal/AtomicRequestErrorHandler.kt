/*
 * Hands any atomic-request error to SdkCore.handleAtomicRequestException and returns the Single
 * that method produces.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class AtomicRequestErrorHandler(private val outer: SdkCore) : Function1<Throwable, Single<AtomicRequestResult>> {
    public override fun invoke(error: Throwable): Single<AtomicRequestResult> {
        return outer.handleAtomicRequestException(error)
    }
}

/*
 * Sends a crypto-loading error to SdkCore.onLoadCryptoError and returns the Completable that
 * method builds.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

internal class LoadCryptoErrorHandler(private val outer: SdkCore) : Function1<Throwable, Completable> {
    public override fun invoke(error: Throwable): Completable {
        return outer.onLoadCryptoError(error)
    }
}

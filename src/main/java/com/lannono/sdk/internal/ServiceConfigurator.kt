/*
 * Passes a string to SdkCore.configureServiceAndInitializeIfNeeded and returns the Completable
 * that method builds.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

internal class ServiceConfigurator(private val outer: SdkCore) : Function1<String, Completable> {
    public override fun invoke(value: String): Completable {
        return outer.configureServiceAndInitializeIfNeeded(value)
    }
}

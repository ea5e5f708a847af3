/*
 * Sends a service-configuration error to SdkCore.onServiceConfigurationError and returns the
 * Single<String> that method produces.
 */
package com.lannono.sdk.internal

import io.reactivex.Single

internal class ServiceConfigurationErrorHandler(private val outer: SdkCore) : Function1<Throwable, Single<String>> {
    public override fun invoke(error: Throwable): Single<String> {
        return outer.onServiceConfigurationError(error)
    }
}

/*
 * Error predicate that delegates to SdkCore's push-token predicate (its lambda$made$68) and returns its Boolean for
 * the given error.
 */
package com.lannono.sdk.internal

internal class PushTokenAvailabilityChecker(private val outer: SdkCore) : Function1<Throwable, Boolean> {
    public override fun invoke(error: Throwable): Boolean {
        return SdkCore.`lambda$made$68`(outer, error)
    }
}

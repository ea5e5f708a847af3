/*
 * Error predicate that delegates entirely to SdkCore's push-token failure check (lambda$made$68) and
 * returns its Boolean result.
 */
package com.lannono.sdk.internal

internal class FailureLogFilter(private val outer: SdkCore) : Function1<Throwable, Boolean> {
    public override fun invoke(error: Throwable): Boolean {
        return SdkCore.`lambda$made$68`(outer, error)
    }
}

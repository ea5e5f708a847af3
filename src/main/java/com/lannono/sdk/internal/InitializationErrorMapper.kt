/*
 * Turns any initialization failure into a failed Completable. An SdkException passes through
 * untouched, while any other error is wrapped in an INITIALIZATION_ERROR SdkException that keeps
 * the original as its underlying error.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal object InitializationErrorMapper : Function1<Throwable, CompletableSource> {
    public override fun invoke(error: Throwable): CompletableSource {
        // Passing an existing SdkException through keeps its own error code and message instead of
        // hiding it inside a second wrapper.
        if (error is SdkException) {
            return Completable.error(error)
        }
        val builder = SdkException.Builder(CallsignError.INITIALIZATION_ERROR)
        builder.operationMessage = "Failed to initialize local service configuration"
        builder.cause = error
        return Completable.error(builder.build())
    }
}

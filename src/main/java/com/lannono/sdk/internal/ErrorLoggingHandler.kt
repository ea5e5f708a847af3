/*
 * Resets the SdkCore's shared state for any error it receives, then calls SdkCore.instance(); the
 * error itself is never inspected.
 */
package com.lannono.sdk.internal

import kotlin.Unit

internal class ErrorLoggingHandler(private val outer: SdkCore) : Function1<Throwable, Unit> {
    public override fun invoke(error: Throwable): Unit {
        outer.resetState()
        SdkCore.getInstance()
    }
}

/*
 * Forwards an SDK init response string to AuthUiData.sdkInitResponse and returns the resulting
 * Completable.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

internal class SdkInitResponseHandler(private val authUiData: AuthUiData) : Function1<String, Completable> {
    public override fun invoke(value: String): Completable {
        return authUiData.sdkInitResponse(value)
    }
}

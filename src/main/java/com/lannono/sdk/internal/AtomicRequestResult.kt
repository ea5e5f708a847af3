/*
 * The outcome of an atomic initialisation request: success once SdkCore.sendRequest's request
 * completes (SdkCore.requestResult), or the SDK's exception the request failed with
 * (SdkCore.handleAtomicRequestException).
 */
package com.lannono.sdk.internal

sealed class AtomicRequestResult {

    object Success : AtomicRequestResult()

    class Failure(val error: Throwable) : AtomicRequestResult()
}

/*
 * Declares the success and error callbacks for delivering an AuthenticationOutcome.
 */
package com.lannono.sdk.internal

interface AuthCallback {
    fun onSuccess(result: AuthenticationOutcome)
    fun onError(error: Throwable)

    companion object
}

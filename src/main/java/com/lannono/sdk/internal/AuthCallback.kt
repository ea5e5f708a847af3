/*
 * Declares the success and error callbacks for delivering an AuthResult.
 */
package com.lannono.sdk.internal

interface AuthCallback {
    fun onSuccess(result: AuthResult)
    fun onError(error: Throwable)

    companion object
}

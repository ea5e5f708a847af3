/*
 * A mechanism's answer to an authentication requirement (AuthenticationResponse.Builder.build):
 * the mechanism it is for and its response, as AuthCallback delivers it.
 */
package com.lannono.sdk.internal

data class AuthenticationOutcome(
    val mechanism: String,
    val response: AuthenticationResponse
)

/*
 * One authentication step handed to a mechanism's authenticator (BaseAuthController): the user it
 * is for and the mechanism's data from the policy, null when the policy gave none.
 */
package com.lannono.sdk.internal

class AuthRequest(
    val userId: String?,
    val mechanism: EncryptedPayload?
)

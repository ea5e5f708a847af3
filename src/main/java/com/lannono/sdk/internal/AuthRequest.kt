/*
 * One authentication step handed to a mechanism's authenticator (BaseAuthController): the user it
 * is for, the mechanism's data from the policy (null when the policy gave none), the requirement's
 * metadata (its transaction) and the id of the request the step answers.
 */
package com.lannono.sdk.internal

class AuthRequest(
    val userId: String?,
    val mechanism: EncryptedPayload?,
    val metadata: RequirementMetadata?,
    val requestId: String?
)

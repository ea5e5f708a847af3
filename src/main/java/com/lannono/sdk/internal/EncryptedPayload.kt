/*
 * A mechanism's data in an authentication step (AuthRequest.mechanism): the authenticator class it
 * names, its type and mode, the challenges to show and the token a screenless step answers with.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType

class EncryptedPayload(
    val className: String?,
    val mechanismType: MechanismType?,
    val mechanismMode: MechanismMode?,
    val challenges: List<AuthenticatorChallengeData>,
    val token: String?
)

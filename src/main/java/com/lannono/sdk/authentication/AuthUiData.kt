/*
 * What an authentication screen shows for a requirement: the title and description the policy's
 * challenge data carries under CS_TITLE and CS_DESCRIPTION, and the kind of requirement (bind or
 * authenticate) the screen serves. Kept in the screen's arguments, so it is parcelable.
 */
package com.lannono.sdk.authentication

import android.os.Parcelable
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthUiData(
    val title: String?,
    val description: String?,
    val requirementType: RequirementType?
) : Parcelable {

    companion object {
        @JvmStatic
        fun fromChallengeData(challenges: List<AuthenticatorChallengeData>?, requirementType: RequirementType?): AuthUiData {
            fun valueOf(key: String) = challenges?.firstOrNull { it.id == key }?.displayValue
            return AuthUiData(
                valueOf(AuthenticatorChallengeData.TITLE),
                valueOf(AuthenticatorChallengeData.DESCRIPTION),
                requirementType
            )
        }
    }
}

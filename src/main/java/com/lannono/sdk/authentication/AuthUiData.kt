/*
 * What an authentication screen shows for a requirement: the title and description the policy's
 * challenge data carries under CS_TITLE and CS_DESCRIPTION, and the kind of requirement (bind or
 * authenticate) the screen serves, with the logo, message and hidden buttons under CS_LOGO_URL,
 * CS_MESSAGE and CS_HIDE_BUTTON_LIST. Kept in the screen's arguments, so it is parcelable.
 */
package com.lannono.sdk.authentication

import android.os.Parcelable
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthUiData(
    val title: String?,
    val description: String?,
    val requirementType: RequirementType?,
    /** The logo: a "data:" URI or a URL (CS_LOGO_URL). */
    val image: String? = null,
    val message: String? = null,
    /** The buttons the policy hides (CS_HIDE_BUTTON_LIST, comma-separated names). */
    val buttonsToHide: List<HideButton>? = null
) : Parcelable {

    companion object {
        @JvmStatic
        fun fromChallengeData(challenges: List<AuthenticatorChallengeData>?, requirementType: RequirementType?): AuthUiData {
            fun valueOf(key: String) = challenges?.firstOrNull { it.id == key }?.displayValue
            return AuthUiData(
                valueOf(AuthenticatorChallengeData.TITLE),
                valueOf(AuthenticatorChallengeData.DESCRIPTION),
                requirementType,
                valueOf(AuthenticatorChallengeData.LOGO_URL),
                valueOf(AuthenticatorChallengeData.MESSAGE),
                valueOf(AuthenticatorChallengeData.HIDE_BUTTON_LIST)?.split(",")?.mapNotNull { name ->
                    HideButton.values().firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }
                }
            )
        }
    }
}

/*
 * Drives a behavior-based auth step. bind and authenticate run the base handling and then show a
 * TextInputAuthFragment built from the mechanism's challenge data. The screen reports back through
 * its listener: a result dismisses the UI and completes the requirement with the returned string
 * as an unknown-outcome result, while cancel or close just finish.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.AuthUiData

open class ScreenOrientation(sdk: CallsignRxSdk) : BaseAuthController(sdk), TextInputAuthFragment.Listener {

    private fun showAuthUi(
        id: AuthRequest,
        requirementType: RequirementType
    ) {
        // A transaction without a mechanism shows no UI and completes nothing here.
        id.mechanism?.let { requirement ->
            val authUiData = AuthUiData.fromChallengeData(requirement.challenges, requirementType)
            // True only when the mechanism's mode is PRIMARY_BEHAVIOUR.
            val isDeFactoMechanism = requirement.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR
            displayFragment(TextInputAuthFragment.newInstance(authUiData, isDeFactoMechanism, id))
        }
    }

    override fun performChallenge(id: AuthRequest) {
    }

    override fun bind(id: AuthRequest) {
        super.bind(id)
        showAuthUi(id, RequirementType.BIND)
    }

    override fun authenticate(id: AuthRequest) {
        super.authenticate(id)
        showAuthUi(id, RequirementType.AUTHENTICATE)
    }

    override fun onCancel() {
        finish()
    }

    override fun onSubmit(s: String) {
        // The UI is dismissed before the requirement is completed.
        sdk.dismissFragment()
        completeRequirement(resultBuilder(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME)
            .withResponse(s).build())
    }

    override fun stop() {
        finish()
    }
}

/*
 * Drives a behavior-based auth step. bind and authenticate run the base handling and then show a
 * BehaviorAuthScreen built from the mechanism's challenge data. The screen reports back through
 * its listener: a result dismisses the UI and completes the requirement with the returned string
 * as an unknown-outcome result, while cancel or close just finish.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.AuthUiData

class ScreenOrientation(sdk: CallsignRxSdk) : BaseAuthController(sdk), BehaviorAuthScreen.Listener {

    private fun showAuthUi(
        id: AuthTransaction,
        requirementType: RequirementType
    ) {
        // A transaction without a mechanism shows no UI and completes nothing here.
        id.mechanism?.let { requirement ->
            val authUiData = AuthUiData.fromChallengeData(requirement.challengeData, requirementType)
            // True only when the mechanism's mode is PRIMARY_BEHAVIOUR.
            val isDeFactoMechanism = requirement.mode == MechanismMode.PRIMARY_BEHAVIOUR
            showUi(BehaviorAuthScreen.newInstance(authUiData, isDeFactoMechanism, id))
        }
    }

    override fun onTransactionUpdated(id: AuthTransaction) {
    }

    override fun bind(id: AuthTransaction) {
        super.bind(id)
        showAuthUi(id, RequirementType.BIND)
    }

    override fun authenticate(id: AuthTransaction) {
        super.authenticate(id)
        showAuthUi(id, RequirementType.AUTHENTICATE)
    }

    override fun onCancel() {
        finish()
    }

    override fun onResult(s: String) {
        // The UI is dismissed before the requirement is completed.
        getUiHost().dismiss()
        complete(resultBuilder(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME)
            .withValue(s).build())
    }

    override fun onClose() {
        finish()
    }
}

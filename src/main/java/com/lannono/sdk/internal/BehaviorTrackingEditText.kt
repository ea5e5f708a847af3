/*
 * Reacts to authentication transaction events: a success reports a SUCCESS requirement result, a
 * cancellation restarts, and bind or authenticate turn the transaction's challenge into a UI
 * event. onBind and onAuthenticate follow the same steps and differ only in the RequirementType
 * passed. Each calls the base handler, checks the challenge, then dispatches an event built from
 * the challenge's authenticators, a flag for PRIMARY_BEHAVIOUR mode and the transaction itself.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.AuthUiData

internal class BehaviorTrackingEditText(
    sdk: CallsignRxSdk
) : BaseAuthController(sdk) {

    override fun performChallenge(authRequest: AuthRequest) {
        // No extra result data is sent, since both trailing arguments are null.
        completeWithOutcome(RequirementResultType.SUCCESS, null, null)
    }

    override fun stop() {
        release()
    }

    override fun bind(transaction: AuthRequest) {
        super.bind(transaction)
        val challengeData = transaction.mechanism
        // The challenge is asserted when the app is debuggable or its info is unavailable
        val applicationInfo = ApplicationInfoHolder.applicationInfo
        // The null assertion fires only when applicationInfo is missing or FLAG_DEBUGGABLE is set,
        // so in a non-debuggable app a null challenge passes this check.
        if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (challengeData == null) {
                throw AssertionError("Required value is null")
            }
        }
        // Dispatch happens only when isValid accepts the transaction; otherwise nothing is sent
        // after the base handler runs.
        if (isValid(transaction)) {
            displayFragment(
                SwipeAuthFragment.create(
                    AuthUiData.fromChallengeData(
                        challengeData!!.challenges,
                        RequirementType.BIND
                    ),
                    challengeData.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR,
                    transaction
                )
            )
        }
    }

    override fun authenticate(transaction: AuthRequest) {
        super.authenticate(transaction)
        val challengeData = transaction.mechanism
        // The challenge is asserted when the app is debuggable or its info is unavailable
        val applicationInfo = ApplicationInfoHolder.applicationInfo
        if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (challengeData == null) {
                throw AssertionError("Required value is null")
            }
        }
        // Same flow as onBind, but the UI data is built for RequirementType.AUTHENTICATE.
        if (isValid(transaction)) {
            displayFragment(
                SwipeAuthFragment.create(
                    AuthUiData.fromChallengeData(
                        challengeData!!.challenges,
                        RequirementType.AUTHENTICATE
                    ),
                    challengeData.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR,
                    transaction
                )
            )
        }
    }


}

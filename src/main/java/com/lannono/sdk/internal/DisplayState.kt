/*
 * The PATTERN authenticator (SdkCore registers it for MechanismType.PATTERN), which the pattern
 * screen (PatternFragment, PatternViewModel) reads as the current authenticator. A failed attempt
 * fails the step; a rejected drawing (too short or too long) leaves the step open for another;
 * resetPattern forgets whether a repeated drawing matched. stop cancels the step.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.RequirementResultType

class DisplayState(sdk: CallsignRxSdk) : BaseAuthController(sdk) {

    /** Drawings of this many dots or more are too long (a 3x3 grid has 9). */
    val maxPatternLength: Int = MAX_PATTERN_LENGTH

    /** Whether a repeated drawing matched the first one; null while there is nothing to compare. */
    var isPatternMatching: Boolean? = null
        private set

    override fun performChallenge(authRequest: AuthRequest) {
    }

    override fun stop() {
        finish()
    }

    fun onPatternRejected() {
        isPatternMatching = null
    }

    fun resetPattern() {
        isPatternMatching = null
    }

    fun onAttemptFailed() {
        completeRequirement(resultBuilder(RequirementResultType.FAILURE).build())
    }

    companion object {
        private const val MAX_PATTERN_LENGTH = 10

        /**
         * The class's selector (PatternFragment, PatternViewModel call it). Its case table is in no
         * file, so no case is known and nothing is dispatched.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? = null
    }
}

/*
 * Forwards PinDigitsChecker calls to the display observer: getDisplayName runs getDisplayValue,
 * and getId runs getAuthenticatorChallengeData.
 */
package com.lannono.sdk.internal

internal class PinDelegate constructor(
    private val displayObserver: ActivityLifecycleDisplayObserver
) : PinDigitsChecker {

    override fun getDisplayName() {
        displayObserver.getDisplayValue()
    }

    override fun getId() {
        displayObserver.getAuthenticatorChallengeData()
    }
}

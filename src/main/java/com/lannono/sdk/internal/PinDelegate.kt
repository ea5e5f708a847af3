/*
 * Forwards PinDigitsChecker calls to the display observer: getDisplayName starts observing,
 * and getId stops observing.
 */
package com.lannono.sdk.internal

internal class PinDelegate constructor(
    private val displayObserver: ActivityLifecycleDisplayObserver
) : PinDigitsChecker {

    override fun getDisplayName() {
        displayObserver.startObserving()
    }

    override fun getId() {
        displayObserver.stopObserving()
    }
}

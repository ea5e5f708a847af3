/*
 * Implements PinDigitsChecker by handing a PinEntryFragment to a CallsignError collaborator and
 * then giving the fragment its listener.
 */
package com.lannono.sdk.internal

class AddDigitToPin private constructor(
    private val name: DisplayHandler,
    private val error: CallsignError,
    private val pinEntry: PinEntryFragment
) : PinDigitsChecker {

    constructor(
        name: DisplayHandler
    ) : this(
        name,
        // resolved indirectly through the locator's dispatcher
        arrayOfNulls<Any>(1).let { args ->
            args[0] = SdkComponents.getInstance()
            // The dispatcher result is cast to CallsignError, so any other return type makes
            // construction fail with ClassCastException.
            SdkComponents.dispatch(args, -392157638, 392157652, System.identityHashCode(args[0])) as CallsignError
        },
        PinEntryFragment.newInstance()
    )

    override fun getDisplayName() {
        // Runs before the name is assigned, so the collaborator sees the fragment before this call
        // sets its pinListener.
        error.presentFragment(pinEntry)
        pinEntry.pinListener = name
    }

    override fun getId() {
        error.dismissFragment()
    }
}

/*
 * On a token, it finishes the pattern tracker first, then sends the controller an event built from
 * that token.
 */
package com.lannono.sdk.internal

internal class PatternClearCallback(
    private val pattern: PatternDrawingTracker,
    private val data: MechanismController,
) : (String) -> Unit {
    override fun invoke(token: String) {
        pattern.finish()
        data.onMechanism(MechanismController.createMechanismEvent(data, token))
    }
}

/*
 * Forwards each MechanismEvent it receives, unchanged, to the wrapped controller's onMechanism.
 */
package com.lannono.sdk.internal

internal class MechanismConsumer(private val data: MechanismController) : (MechanismEvent) -> Unit {
    override fun invoke(mechanism: MechanismEvent) {
        data.onMechanism(mechanism)
    }
}

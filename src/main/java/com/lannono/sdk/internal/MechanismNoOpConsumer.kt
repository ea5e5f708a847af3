/*
 * Accepts a MechanismEvent and does nothing with it, for places needing a consumer.
 */
package com.lannono.sdk.internal

internal object MechanismNoOpConsumer : (MechanismEvent) -> Unit {
    override fun invoke(mechanism: MechanismEvent) {
    }
}

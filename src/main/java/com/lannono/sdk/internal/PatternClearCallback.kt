package com.lannono.sdk.internal

internal class PatternClearCallback(
    private val pattern: PatternRequest,
    private val data: MechanismController,
) : (String) -> Unit {
    override fun invoke(token: String) {
        pattern.complete()
        data.onMechanism(MechanismController.createMechanismEvent(data, token))
    }
}

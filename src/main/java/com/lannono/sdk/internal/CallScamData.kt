/*
 * Carries whether a VoIP call and a cellular call are active; both flags default to false.
 */
package com.lannono.sdk.internal

data class CallScamData(
    val isVoipCallActive: Boolean = false,
    val isCellularCallActive: Boolean = false
)

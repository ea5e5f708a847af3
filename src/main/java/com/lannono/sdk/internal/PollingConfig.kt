/*
 * One poll of a wait requirement (AltMethodWaitHandler): the request it asks about and how long
 * to wait before asking.
 */
package com.lannono.sdk.internal

data class PollingConfig(
    val requestId: String,
    val requestName: String,
    val intervalMillis: Long
) {
    companion object {
        @JvmStatic
        fun from(requirement: WaitRequirement) =
            PollingConfig(requirement.requestId, requirement.requestName, requirement.pollingInterval)
    }
}

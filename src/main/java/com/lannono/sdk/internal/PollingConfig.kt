/*
 * One poll of a wait requirement (AltMethodWaitHandler): the request it asks about, how long to
 * wait before asking, and the title and description the wait screen (WaitFragment) shows.
 */
package com.lannono.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollingConfig(
    val requestId: String,
    val requestName: String,
    val intervalMillis: Long,
    val title: String?,
    val description: String?
) : Parcelable {
    companion object {
        @JvmStatic
        fun from(requirement: WaitRequirement) =
            PollingConfig(requirement.requestId, requirement.requestName, requirement.pollingInterval,
                requirement.title, requirement.description)
    }
}

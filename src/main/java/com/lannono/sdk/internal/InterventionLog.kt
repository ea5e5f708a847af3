/*
 * The intervention screen's log (InterventionFragment): warns when the policy gives fewer than the
 * two response options the screen shows.
 */
package com.lannono.sdk.internal

object InterventionLog {

    private const val TAG = "InterventionFragment"

    @JvmStatic
    fun onTooFewOptions() {
        SdkLog.warn(TAG, "intervention has fewer than two response options")
    }
}

/*
 * Keeps the most accurate location fix seen so far and checks it against a configured accuracy
 * threshold (the request config's priority: the policy's locationAccuracy, in metres).
 */
package com.lannono.sdk.internal

import android.location.Location

internal class LocationTracker (private val config: decryptDataScienceConfig.AuthenticatorChallengeData) {
    private val metadata: AuthMetadata = SdkComponents.getInstance().getAuthMetadata()
    var bestLocation: Location? = null
        private set

    fun isAccurate(): Boolean {
        return bestLocation != null && bestLocation!!.accuracy <= config.priority()
    }

    fun updateBestLocation(newLocation: Location) {
        // A smaller accuracy value is better; ties keep the earlier fix, e.g. 30 then 30 leaves
        // the first, while 30 then 12 replaces it.
        if (bestLocation == null || newLocation.accuracy < bestLocation!!.accuracy) {
            bestLocation = newLocation
        }
        val logger: AuthMetadata = SdkComponents.getInstance().getAuthMetadata()
        bestLocation!!.accuracy
    }
}

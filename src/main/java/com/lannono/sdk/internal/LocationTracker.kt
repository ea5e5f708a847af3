/*
 * Keeps the most accurate location fix seen so far and checks it against a configured accuracy
 * threshold.
 */
package com.lannono.sdk.internal

import android.location.Location

internal class LocationTracker (private val config: LocationConfig.AccuracyConfig) {
    private val metadata: AuthMetadata = SdkComponents.getInstance().authMetadata()
    var bestLocation: Location? = null
        private set

    fun isAccurate(): Boolean {
        return bestLocation != null && bestLocation!!.accuracy <= config.accuracyThreshold()
    }

    fun updateBestLocation(newLocation: Location) {
        // A smaller accuracy value is better; ties keep the earlier fix, e.g. 30 then 30 leaves
        // the first, while 30 then 12 replaces it.
        if (bestLocation == null || newLocation.accuracy < bestLocation!!.accuracy) {
            bestLocation = newLocation
        }
        val logger: SdkLogger = SdkLogger.getInstance()
        bestLocation!!.accuracy
    }
}

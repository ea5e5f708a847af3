/*
 * Adapts Play services location updates to a lambda that receives one location at a time.
 */
package com.lannono.sdk.internal

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class LocationResultCallback(
    private val callback: (Location) -> Unit
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // Only the newest location in each delivered batch reaches the lambda.
        callback(locationResult.lastLocation!!)
    }
}

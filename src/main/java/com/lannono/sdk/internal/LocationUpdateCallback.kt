/*
 * Adapts the Huawei location SDK's LocationCallback to a plain Kotlin function, passing on only
 * the latest location from each result it receives.
 */
package com.lannono.sdk.internal

import android.location.Location
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult

class LocationUpdateCallback(private val callback: (Location) -> Unit) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        callback(locationResult.lastLocation)
    }
}

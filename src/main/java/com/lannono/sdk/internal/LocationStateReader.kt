/*
 * Reads the system location mode from secure settings through the supplied ContentResolver and
 * turns its integer value into a label named after the matching constant. The other constructor
 * values are only stored here.
 */
package com.lannono.sdk.internal

import android.annotation.TargetApi
import android.content.ContentResolver
import android.location.LocationManager
import android.provider.Settings

internal class LocationStateReader(private val contentResolver: ContentResolver, internal val contextHolder: ContextHolder, internal val fragmentFactory: ExternalAuthFragmentFactory, internal val locationManager: LocationManager?) {

    private val logger = SdkComponents.getInstance().getAuthMetadata()

    // Reports the device location mode; unknown values fall back to LOCATION_MODE_OFF
    @TargetApi(27)
    fun getLocationMode(): String {
        try {
            // getInt without a default throws SettingNotFoundException when the setting is absent,
            // and the catch below turns that into a separate label.
            val locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
            return when (locationMode) {
                Settings.Secure.LOCATION_MODE_OFF -> "LOCATION_MODE_OFF"
                Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> "LOCATION_MODE_SENSORS_ONLY"
                Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> "LOCATION_MODE_BATTERY_SAVING"
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> "LOCATION_MODE_HIGH_ACCURACY"
                else -> "LOCATION_MODE_OFF"
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.message
            return "Value not available"
        }
    }

    companion object {
        @JvmField
        var TAG: String = LocationStateReader::class.java.name
    }

}

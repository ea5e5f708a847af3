/*
 * Supplies one location-request setup to LocationCollector: accessors return the id and priority
 * given at construction, and each request method builds a new Google or Huawei LocationRequest
 * with the same fixed 500 ms interval, 200 ms fastest interval and balanced-power priority.
 */
package com.lannono.sdk.internal

import com.google.android.gms.location.LocationRequest

class LocationRequestConfig internal constructor(
    private val id: Long,
    private val protect: ProtectionSettings,
    private val priority: Int
) : decryptDataScienceConfig.AuthenticatorChallengeData {

    companion object {
        /**
         * Parses map[key] as an Int. A null map, a missing key or a null value gives default; text
         * such as "12a" throws NumberFormatException, whose stack trace is taken for
         * the logger before default is returned.
         */
        fun getIntOrDefault(map: Map<String, String?>?, key: String, default: Int): Int {
            return try {
                val value = map?.get(key)
                value?.toInt() ?: default
            } catch (exception: NumberFormatException) {
                SdkComponents.getInstance().getAuthMetadata()
                exception.stackTraceToString()
                AuthMetadata.callerName()
                default
            }
        }
    }

    override fun id(): Long {
        return id
    }

    override fun priority(): Int {
        return priority
    }

    override fun googleLocationRequest(): LocationRequest {
        val request = LocationRequest.create()
        request.setInterval(500)
        request.setFastestInterval(200)
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        return request
    }

    override fun huaweiLocationRequest(): com.huawei.hms.location.LocationRequest {
        val request = com.huawei.hms.location.LocationRequest.create()
        request.setInterval(500)
        request.setFastestInterval(200)
        request.setPriority(com.huawei.hms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        return request
    }
}

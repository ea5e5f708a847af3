/*
 * Decoded licence payload: expiry in epoch seconds, the application ids it allows, the feature
 * flags and the A/B configuration it carries.
 */
package com.calnevia.live.security.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LicensePayload(
    @SerializedName("expires")
    val expires: Double?,
    @SerializedName("app_ids")
    val appIds: List<String>?,
    @SerializedName("features")
    val features: Features?,
    @SerializedName("configs")
    val configs: GetABTestingConfigurationResponse?
) {
    @Keep
    data class Features(
        @SerializedName("show_version_number")
        val showVersionNumber: Boolean?,
        @SerializedName("liveness")
        val liveness: Boolean?,
        @SerializedName("watermark")
        val watermark: Boolean?
    )
}

/*
 * A/B settings the server (/api/ab-testings-configs) or the licence hands to the capture: video
 * resolution and bitrate, best shot and shot set, confidence limits and the long action timeout.
 * Each is null when not set, and the capture then keeps its own default.
 */
package com.calnevia.live.security.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetABTestingConfigurationResponse(
    @SerializedName("video_resolution")
    val videoResolution: String? = null,
    @SerializedName("video_bitrate")
    val videoBitrate: Int? = null,
    @SerializedName("best_shot")
    val bestShot: Boolean? = null,
    @SerializedName("shot_set")
    val shotSet: Boolean? = null,
    @SerializedName("min_confidence")
    val minConfidence: Float? = null,
    @SerializedName("max_confidence")
    val maxConfidence: Float? = null,
    @SerializedName("long_timeout_ms")
    val longTimeoutMs: Int? = null,
    @SerializedName("attempts_single")
    val attemptsSingle: Int? = null,
    @SerializedName("attempts_common")
    val attemptsCommon: Int? = null,
    @SerializedName("log_level")
    val logLevel: String? = null
)

package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * One touch point: milliseconds since the session start, position, contact size and the number of
 * the stroke it belongs to.
 */
data class TouchSample(
    @Expose @SerializedName("timestamp") val timestamp: Long,
    @Expose @SerializedName("x") val x: Float,
    @Expose @SerializedName("y") val y: Float,
    @Expose @SerializedName("touchMajor") val touchMajor: Float,
    @Expose @SerializedName("touchMinor") val touchMinor: Float,
    @Expose @SerializedName("size") val size: Float,
    @Expose @SerializedName("touchCount") val touchCount: Int
) : JsonModel {

    /**
     * The screen the touches were recorded on.
     */
    data class ScreenInfo(
        @Expose @SerializedName("width") val width: Int,
        @Expose @SerializedName("height") val height: Int,
        @Expose @SerializedName("xPpi") val xPpi: Int,
        @Expose @SerializedName("yPpi") val yPpi: Int
    ) : JsonModel
}

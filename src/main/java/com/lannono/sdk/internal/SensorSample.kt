package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * One sensor reading: milliseconds since the session start and the three axis values.
 */
data class SensorSample(
    @Expose @SerializedName("timestamp") val timestamp: Long,
    @Expose @SerializedName("x") val x: Float,
    @Expose @SerializedName("y") val y: Float,
    @Expose @SerializedName("z") val z: Float
) : JsonModel

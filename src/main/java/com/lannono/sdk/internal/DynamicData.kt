package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Data class for storing all the behavioral information from the user
 */
data class DynamicData(
    @Expose
    @SerializedName("touchData")
    val touch: List<TouchSample> = emptyList(),
    @Expose
    @SerializedName("accelerometer")
    val accelerometer: List<SensorSample> = emptyList(),
    @Expose
    @SerializedName("gyroscope")
    val gyroscope: List<SensorSample> = emptyList(),
    @Expose
    @SerializedName("magneticField")
    val magneticField: List<SensorSample> = emptyList(),
    @Expose
    @SerializedName("orientation")
    val orientation: List<SensorSample> = emptyList(),
    @Expose
    @SerializedName("lastBound")
    var lastBoundTimestamp: Long? = 0L,
    @Expose
    @SerializedName("keystrokeData")
    val keystrokes: List<KeystrokeSample> = emptyList(),
    @Expose
    @SerializedName("sourceUI")
    var sourceUi: SourceUi = SourceUi.CALLSIGN_UI
) : JsonModel

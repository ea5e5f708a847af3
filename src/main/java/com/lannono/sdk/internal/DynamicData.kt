package com.lannono.sdk.internal

import H5.a_2
import H5.c_2
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Data class for storing all the behavioral information from the user
 */
data class DynamicData(
    @a_2
    @c_2("touchData")
    val touch: List<TouchSample> = emptyList(),
    @a_2
    @c_2("accelerometer")
    val accelerometer: List<SensorSample> = emptyList(),
    @a_2
    @c_2("gyroscope")
    val gyroscope: List<SensorSample> = emptyList(),
    @a_2
    @c_2("magneticField")
    val magneticField: List<SensorSample> = emptyList(),
    @a_2
    @c_2("orientation")
    val orientation: List<SensorSample> = emptyList(),
    @a_2
    @c_2("lastBound")
    var lastBoundTimestamp: Long? = 0L,
    @a_2
    @c_2("keystrokeData")
    val keystrokes: List<KeystrokeSample> = emptyList(),
    @a_2
    @c_2("sourceUI")
    var sourceUi: SourceUi = SourceUi.CALLSIGN_UI
) : JsonModel

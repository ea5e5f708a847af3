package com.lannono.sdk.internal

import H5.a_2
import H5.c_2
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * One sensor reading: milliseconds since the session start and the three axis values.
 */
data class SensorSample(
    @a_2 @c_2("timestamp") val timestamp: Long,
    @a_2 @c_2("x") val x: Float,
    @a_2 @c_2("y") val y: Float,
    @a_2 @c_2("z") val z: Float
) : JsonModel

package com.lannono.sdk.internal

import H5.a_2
import H5.c_2
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * One touch point: milliseconds since the session start, position, contact size and the number of
 * the stroke it belongs to.
 */
data class TouchSample(
    @a_2 @c_2("timestamp") val timestamp: Long,
    @a_2 @c_2("x") val x: Float,
    @a_2 @c_2("y") val y: Float,
    @a_2 @c_2("touchMajor") val touchMajor: Float,
    @a_2 @c_2("touchMinor") val touchMinor: Float,
    @a_2 @c_2("size") val size: Float,
    @a_2 @c_2("touchCount") val touchCount: Int
) : JsonModel {

    /**
     * The screen the touches were recorded on.
     */
    data class ScreenInfo(
        @a_2 @c_2("width") val width: Int,
        @a_2 @c_2("height") val height: Int,
        @a_2 @c_2("xPpi") val xPpi: Int,
        @a_2 @c_2("yPpi") val yPpi: Int
    ) : JsonModel
}

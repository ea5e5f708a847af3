package com.lannono.sdk.internal

import H5.a_2
import H5.c_2
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * One text change: milliseconds since the session start, the running number of the change, the
 * text length (0 when text is recorded) and the collector's counter.
 */
data class KeystrokeSample(
    @a_2 @c_2("timestamp") val timestamp: Long,
    @a_2 @c_2("index") val index: Int,
    @a_2 @c_2("length") val length: Int,
    @a_2 @c_2("counter") val counter: Int
) : JsonModel

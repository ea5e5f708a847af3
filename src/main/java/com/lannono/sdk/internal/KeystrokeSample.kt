package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * One text change: milliseconds since the session start, the running number of the change, the
 * text length (0 when text is recorded) and the collector's counter.
 */
data class KeystrokeSample(
    @Expose @SerializedName("timestamp") val timestamp: Long,
    @Expose @SerializedName("index") val index: Int,
    @Expose @SerializedName("length") val length: Int,
    @Expose @SerializedName("counter") val counter: Int
) : JsonModel

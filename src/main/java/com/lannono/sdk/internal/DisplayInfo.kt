/*
 * Holds one display's identity, size, refresh rate, flags, state and optional colour capabilities
 * as an immutable JsonModel, each field tagged with c_2 carrying the same key as its property
 * name. A nested mutable Builder mirrors every field, with the two nullable capability strings
 * defaulting to null.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

data class DisplayInfo(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("isPrimaryDisplay")
    val isPrimaryDisplay: Boolean,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("refreshRate")
    val refreshRate: Float,

    @Expose
    @SerializedName("flags")
    val flags: List<String>,

    @Expose
    @SerializedName("state")
    val state: String,

    @Expose
    @SerializedName("hdrCapabilities")
    val hdrCapabilities: String?,

    @Expose
    @SerializedName("width")
    val width: Int,

    @Expose
    @SerializedName("height")
    val height: Int,

    @Expose
    @SerializedName("preferredWideGamutColorSpace")
    val preferredWideGamutColorSpace: String?
) : JsonModel {

    data class Builder(
        var id: Int,
        var isPrimaryDisplay: Boolean,
        var name: String,
        var refreshRate: Float,
        var flags: List<String>,
        var state: String,
        var hdrCapabilities: String? = null,
        var width: Int,
        var height: Int,
        var preferredWideGamutColorSpace: String? = null
    )
}

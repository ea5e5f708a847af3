/*
 * Holds one display's identity, size, refresh rate, flags, state and optional colour capabilities
 * as an immutable JsonModel, each field tagged with c_2 carrying the same key as its property
 * name. A nested mutable Builder mirrors every field, with the two nullable capability strings
 * defaulting to null.
 */
package com.lannono.sdk.internal

import H5.a_2
import H5.c_2
import com.lannono.sdk.common.data.network.model.JsonModel

data class DisplayInfo(
    @a_2
    @c_2("id")
    val id: Int,

    @a_2
    @c_2("isPrimaryDisplay")
    val isPrimaryDisplay: Boolean,

    @a_2
    @c_2("name")
    val name: String,

    @a_2
    @c_2("refreshRate")
    val refreshRate: Float,

    @a_2
    @c_2("flags")
    val flags: List<String>,

    @a_2
    @c_2("state")
    val state: String,

    @a_2
    @c_2("hdrCapabilities")
    val hdrCapabilities: String?,

    @a_2
    @c_2("width")
    val width: Int,

    @a_2
    @c_2("height")
    val height: Int,

    @a_2
    @c_2("preferredWideGamutColorSpace")
    val preferredWideGamutColorSpace: String?
) : JsonModel {

    /**
     * The constructor is private, so a Builder can only be created from inside Builder itself.
     */
    data class Builder private constructor(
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

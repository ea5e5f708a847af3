/*
 * Holds device details for JSON through Gson: each of the eight properties carries @Expose and a
 * @SerializedName equal to its own name, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * still writes all of them. Only screenInfo, a list of ScreenMetrics, is non-null; the rest may be
 * absent, and the custom toString prints them in declaration order.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.datacollector.ieservice.model.ScreenOrientation
import com.lannono.sdk.common.data.network.model.JsonModel

data class DeviceMetadata(
    @field:Expose @field:SerializedName("brand")
    val brand: String?,

    @field:Expose @field:SerializedName("model")
    val model: String?,

    @field:Expose @field:SerializedName("os")
    val os: String?,

    @field:Expose @field:SerializedName("instanceId")
    val instanceId: String?,

    @field:Expose @field:SerializedName("screenOrientation")
    val screenOrientation: ScreenOrientation?,

    @field:Expose @field:SerializedName("screenInfo")
    val screenInfo: List<ScreenMetrics>,

    @field:Expose @field:SerializedName("platform")
    val platform: String?,

    @field:Expose @field:SerializedName("userAgent")
    val userAgent: String?
) : JsonModel {

    // The os value follows the model directly, without a label of its own.
    override fun toString(): String =
        "DeviceMetadata(brand=" + brand + ", model=" + model + "" + os + ", instanceId=" + instanceId +
            ", screenOrientation=" + screenOrientation + ", screenInfo=" + screenInfo + ", platform=" + platform +
            ", userAgent=" + userAgent + ")"
}

package com.lannono.sdk.internal

import H5.a_2
import H5.c_2
import com.lannono.datacollector.ieservice.model.ScreenOrientation
import com.lannono.sdk.common.data.network.model.JsonModel

data class DeviceMetadata(
    @field:a_2 @field:c_2("brand")
    val brand: String?,

    @field:a_2 @field:c_2("model")
    val model: String?,

    @field:a_2 @field:c_2("os")
    val os: String?,

    @field:a_2 @field:c_2("instanceId")
    val instanceId: String?,

    @field:a_2 @field:c_2("screenOrientation")
    val screenOrientation: ScreenOrientation?,

    @field:a_2 @field:c_2("screenInfo")
    val screenInfo: List<ScreenMetrics>,

    @field:a_2 @field:c_2("platform")
    val platform: String?,

    @field:a_2 @field:c_2("userAgent")
    val userAgent: String?
) : JsonModel {

    // The os value follows the model directly, without a label of its own.
    override fun toString(): String =
        "DeviceMetadata(brand=" + brand + ", model=" + model + "" + os + ", instanceId=" + instanceId +
            ", screenOrientation=" + screenOrientation + ", screenInfo=" + screenInfo + ", platform=" + platform +
            ", userAgent=" + userAgent + ")"
}

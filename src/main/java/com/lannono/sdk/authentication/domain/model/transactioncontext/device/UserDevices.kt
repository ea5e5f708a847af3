/*
 * Holds a user's devices and the per-user mobile device limit, read from the annotated JSON keys.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.device

import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

data class UserDevices(
    @SerializedName("maxMobileDevicesPerUser")
    val maxMobileDevicesPerUser :Int,
    @SerializedName("devices")
    val devices: List<Device>
) : JsonModel

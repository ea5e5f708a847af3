/*
 * Holds a user's devices and the per-user mobile device limit, read from the annotated JSON keys.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.device

import json.JsonName
import com.lannono.sdk.common.data.network.model.JsonModel

data class UserDevices(
    @JsonName("maxMobileDevicesPerUser")
    val maxMobileDevicesPerUser :Int,
    @JsonName("devices")
    val devices: List<Device>
) : JsonModel

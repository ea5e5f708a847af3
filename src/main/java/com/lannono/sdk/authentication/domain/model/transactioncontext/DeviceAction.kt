/*
 * Carries the optional device ID for a device action as a JsonModel.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext

import com.lannono.sdk.common.data.network.model.JsonModel

data class DeviceAction(
    val deviceId: String?
): JsonModel

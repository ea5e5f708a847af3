package com.lannono.sdk.internal

import H5.c_2
import com.lannono.sdk.common.data.network.model.JsonModel

internal data class ProfileTransaction(
    @field:c_2("user")
    val profileRemote: UserProfile,
    @field:c_2("transaction")
    val requestDetails: RequestDetails? = null,
): JsonModel

/*
 * Gson model that pairs a user profile, under the key "user", with optional request details under
 * "transaction".
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.SerializedName
import com.lannono.sdk.authentication.domain.model.RequestDetails
import com.lannono.sdk.common.data.network.model.JsonModel

internal data class ProfileTransaction(
    @field:SerializedName("user")
    val profileRemote: UserProfile,
    @field:SerializedName("transaction")
    val requestDetails: RequestDetails? = null,
): JsonModel

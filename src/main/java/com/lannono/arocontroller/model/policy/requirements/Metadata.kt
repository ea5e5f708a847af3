/*
 * Carries a policy's request metadata as an immutable JsonModel. It holds tenant, user,
 * transaction, session, and earliest and most recently used device identifiers, each of which may
 * be null, plus a required list of language strings.
 */
package com.lannono.arocontroller.model.policy.requirements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.lannono.sdk.common.data.network.model.JsonModel

data class Metadata(
    @SerializedName("tenantId")
    @Expose
    val tenantId: String?,
    @SerializedName("userId")
    @Expose
    val userId: String?,
    @SerializedName("transactionId")
    @Expose
    val transactionId: String?,
    @SerializedName("externalSessionId")
    @Expose
    val externalSessionId: String?,
    @SerializedName("earliestUsedDeviceId")
    @Expose
    val earliestUsedDeviceId: String?,
    @SerializedName("mostRecentlyUsedDeviceId")
    @Expose
    val mostRecentlyUsedDeviceId: String?,
    @SerializedName("language")
    @Expose
    val language: java.util.ArrayList<String>,
) : JsonModel

/*
 * The outcome of one requirement, as a requirements combination result keeps it in its result map
 * under the requirement's id: how it ended, the name it was shown under and the reason given.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

data class RequirementResult(
    @SerializedName("resultType")
    val resultType: com.lannono.arocontroller.model.RequirementResultType?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("reason")
    val reason: String?
) : JsonModel

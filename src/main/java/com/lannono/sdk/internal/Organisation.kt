/*
 * Holds an organisation's nullable id, name and extra properties as a JsonModel.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class Organisation(
    val id: String?,
    val name: String?,
    val additionalProperties: AdditionalProperties?
) : JsonModel

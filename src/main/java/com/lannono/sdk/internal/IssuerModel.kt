/*
 * JSON model of an issuer id with optional extra attributes.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class IssuerModel(
    val issuerId: String?,
    val additionalAttributes: Map<String, String>?
) : JsonModel

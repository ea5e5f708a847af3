/*
 * JSON model of merchant identity, category and country codes with optional extra attributes.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class MerchantModel(
    val merchantId: String?,
    val merchantName: String?,
    val merchantCategoryCode: String?,
    val merchantCountryCode: String?,
    val additionalAttributes: Map<String, String>?
) : JsonModel

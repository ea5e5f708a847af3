package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Represents the 3D Secure information for a payment transaction.
 *
 * @property issuer The model containing information of the issuing bank.
 * @property merchant The model containing information of the merchant.
 * @property transaction The model containing information of the transaction.
 * @property riskScore The risk score of this transaction.
 * @property messageVersion The 3D Secure message version being used.
 * @property additionalAttributes A [Map] containing any additional fields not represented by other properties.
 */
data class ThreeDSecure(
    val issuer: IssuerModel?,
    val merchant: MerchantModel?,
    val transaction: AnonymousCollectionDetails?,
    val riskScore: String?,
    val messageVersion: String?,
    val additionalAttributes: Map<String, String>?
) : JsonModel

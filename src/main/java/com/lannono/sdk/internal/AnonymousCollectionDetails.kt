/*
 * Holds nullable transaction data as a JsonModel: identifier, currency, amount, channel, payment
 * method and string attributes. Every field may be null, so code that reads it must handle absent
 * values.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Information about a 3DS transaction
 *
 * @property transactionId - the transaction identifier
 * @property currency - The currency associated with the amount
 * @property amount - The monetary amount for the transaction
 * @property channel - The channel for which this transaction is initiated
 * @property payment payment method descriptor
 * @property additionalAttributes custom transaction attributes
 */
data class AnonymousCollectionDetails(
    /**
     * The unique identifier for a transaction
     */
    val transactionId: String?,
    /**
     * The currency associated with the amount
     */
    val currency: String?,
    /**
     * The monetary amount for the transaction
     */
    val amount: Double?,
    /**
     * The channel for which this transaction is initiated
     */
    val channel: String?,
    /**
     * payment method descriptor
     */
    val payment:  Payment3DS?,
    /**
     * custom transaction attributes
     */
    val additionalAttributes: Map<String, String>?
) : JsonModel {
    /**
     * Builds the text by plain concatenation under the fixed label Transaction3DS, so null fields
     * appear as the word null and the payment part comes from Payment3DS's own toString.
     */
    override fun toString(): String =
        "Transaction3DS(transactionId=" + transactionId + ", currency=" + currency + ", amount=" + amount +
            ", channel=" + channel + ", payment=" + payment + ", additionalAttributes=" + additionalAttributes + ")"
}

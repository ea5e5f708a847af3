/*
 * JSON model of card details plus extra string attributes. Every field is nullable, so any of them
 * may be absent.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class Payment3DS (
    val cardNumber : String?,
    val cardExpiryMonth : String?,
    val cardExpiryYear : String?,
    val cardType : String?,
    val cardHolderName: String?,
    val additionalAttributes: Map<String, String>?

) : JsonModel

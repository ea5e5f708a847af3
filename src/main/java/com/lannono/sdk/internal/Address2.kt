/*
 * Represents a postal address and its verification status as an immutable JsonModel, with each
 * property mapped to a JSON key of the same name.
 */
package com.lannono.sdk.internal

import json.JsonField
import json.SerializedName

import com.lannono.sdk.common.data.network.model.JsonModel
import com.lannono.sdk.activation.data.model.FieldType
import com.lannono.sdk.activation.data.model.VerificationStatus

/**
 * line1, postalCode, countryCode and verificationStatus have no defaults and must always be given.
 * Omitted line2 and type stay null.
 */
data class Address2(
    @JsonField
    @SerializedName("line1") val line1: String,
    @JsonField
    @SerializedName("line2") val line2: String? = null,
    @JsonField
    @SerializedName("postalCode") val postalCode: String,
    @JsonField
    @SerializedName("countryCode") val countryCode: String,
    @JsonField
    @SerializedName("type") val type: FieldType? = null,
    @JsonField
    @SerializedName("verificationStatus") val verificationStatus: VerificationStatus,
) : JsonModel {
    /**
     * Overrides the generated text, labelled Address, listing all six properties in declaration
     * order.
     */
    override fun toString(): String =
        "Address(line1=$line1, line2=$line2, postalCode=$postalCode, countryCode=$countryCode, type=$type, verificationStatus=$verificationStatus)"
}

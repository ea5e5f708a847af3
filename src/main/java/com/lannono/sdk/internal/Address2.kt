/*
 * Represents a postal address and its verification status as an immutable JsonModel, with each
 * property mapped to a JSON key of the same name.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.lannono.sdk.common.data.network.model.JsonModel
import com.lannono.sdk.activation.data.model.FieldType
import com.lannono.sdk.activation.data.model.VerificationStatus

/**
 * line1, postalCode, countryCode and verificationStatus have no defaults and must always be given.
 * Omitted line2 and type stay null.
 */
data class Address2(
    @Expose
    @SerializedName("line1") val line1: String,
    @Expose
    @SerializedName("line2") val line2: String? = null,
    @Expose
    @SerializedName("postalCode") val postalCode: String,
    @Expose
    @SerializedName("countryCode") val countryCode: String,
    @Expose
    @SerializedName("type") val type: FieldType? = null,
    @Expose
    @SerializedName("verificationStatus") val verificationStatus: VerificationStatus,
) : JsonModel {
    /**
     * Overrides the generated text, labelled Address, listing all six properties in declaration
     * order.
     */
    override fun toString(): String =
        "Address(line1=$line1, line2=$line2, postalCode=$postalCode, countryCode=$countryCode, type=$type, verificationStatus=$verificationStatus)"
}

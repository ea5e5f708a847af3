/*
 * Outer form of a licence file: the public key, the Base64 payload and its signature, each kept as
 * the text the file holds.
 */
package com.calnevia.live.security.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class License(
    @SerializedName("public_key")
    val encodedPublicKey: String,
    @SerializedName("payload")
    val payloadB64: String,
    @SerializedName("signature")
    val signature: String
)

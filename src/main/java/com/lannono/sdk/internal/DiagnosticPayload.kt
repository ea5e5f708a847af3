/*
 * The JSON form of a DiagnosticEntry (its toString): when it was made, its code, its info and its logs.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.SerializedName

internal data class DiagnosticPayload(
    @SerializedName("t") val timestamp: String,
    @SerializedName("c") val code: Int,
    @SerializedName("i") val info: String,
    @SerializedName("clogs") val logs: String?
)

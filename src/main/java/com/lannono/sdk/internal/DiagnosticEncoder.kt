/*
 * Encodes the tracker's diagnostic text (PendingRequest.supplyResult) for handing out: the UTF-8
 * bytes in Base64, without line breaks. One shared instance.
 */
package com.lannono.sdk.internal

import android.util.Base64

class DiagnosticEncoder private constructor() {

    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    companion object {
        private val instance = DiagnosticEncoder()

        @JvmStatic
        fun getInstance(): DiagnosticEncoder = instance
    }
}

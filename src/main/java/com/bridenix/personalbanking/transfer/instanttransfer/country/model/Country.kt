/*
 * A country a beneficiary's bank is in, by its ISO code: India, the United Kingdom and the EU
 * countries each have their own instant-transfer form.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.country.model

import java.io.Serializable

class Country : Serializable {
    var code: String? = null
    var name: String? = null

    val isIndia: Boolean
        get() = code == "IN"

    val isUK: Boolean
        get() = code == "GB"

    val isEU: Boolean
        get() = code in EU_COUNTRIES

    companion object {
        private val EU_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
        )
    }
}

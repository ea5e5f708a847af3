/*
 * The journeys that start with scanning the customer's documents; journey is the name the
 * services use for it.
 */
package com.bridenix.personalbanking.models.enums

import android.util.Base64

enum class DocumentScanJourneyFlow(val journey: String) {
    NORMAL_JOURNEY("NORMAL_JOURNEY"),
    EMIRATES_ID_JOURNEY("EMIRATES_ID_JOURNEY"),
    TORN_EMIRATES_ID_JOURNEY("TORN_EMIRATES_ID_JOURNEY"),
    PASSPORT_JOURNEY("PASSPORT_JOURNEY"),
    SCAN_INFO("SCAN_INFO"),
    SERVICE_REQUEST_FLOW("SERVICE_REQUEST_FLOW"),
    CC("CC"),
    NTB_CASA("NTB_CASA"),
    NTB_CASA_ISL("NTB_CASA_ISL"),
    NTB_CC("NTB_CC"),
    NTB_CC_ISL("NTB_CC_ISL"),
    NTB_CASA_AND_CC("NTB_CASA_AND_CC"),
    NTB_CASA_AND_PIL("NTB_CASA_AND_PIL"),
    NTB_CASA_AND_PIL_ISL("NTB_CASA_AND_PIL_ISL"),
    NTB_BUNDLE("NTB_BUNDLE"),
    NTB_BUNDLE_ISL("NTB_BUNDLE_ISL"),
    ETB_CASA("ETB_CASA"),
    ETB_CASA_AND_PIL("ETB_CASA_AND_PIL"),
    SELF_SERVICE_CC_ETB("SELF_SERVICE_CC_ETB");

    companion object {
        /**
         * The components of a stored journey key (Base64 of its components joined by '|'), at
         * least four of them, "" where the key has none; a missing or unreadable key gives four "".
         */
        @JvmStatic
        fun decrypt(key: String?): List<String> {
            val parts = try {
                if (key.isNullOrBlank()) emptyList()
                else String(Base64.decode(key, Base64.DEFAULT), Charsets.UTF_8).split("|")
            } catch (e: IllegalArgumentException) {
                emptyList()
            }
            return parts + List(maxOf(0, 4 - parts.size)) { "" }
        }
    }
}

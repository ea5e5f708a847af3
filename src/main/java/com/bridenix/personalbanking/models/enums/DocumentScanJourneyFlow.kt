/*
 * The journeys that start with scanning the customer's documents; journey is the name the
 * services use for it.
 */
package com.bridenix.personalbanking.models.enums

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
    SELF_SERVICE_CC_ETB("SELF_SERVICE_CC_ETB")
}

/*
 * Why a customer who can't finish a journey in the app is handed to the lead-generation journey.
 */
package com.bridenix.personalbanking.models.enums

enum class LeadReasonDescriptions {
    LOCATION_DISABLED,
    NO_NFC,
    OUTSIDE_UAE
}

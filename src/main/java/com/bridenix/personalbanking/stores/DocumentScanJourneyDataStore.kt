/*
 * The Flutter journey flows a document-scan journey was started for, kept in the app's settings
 * in their encoded form (DocumentScanJourneyFlow.decrypt reads them): the account-opening flow,
 * the cooling-off flow and the general one.
 */
package com.bridenix.personalbanking.stores

import com.bridenix.personalbanking.common.helpers.FABSharedPref

class DocumentScanJourneyDataStore {

    fun fetchAccountOpeningJourneyFlutterFlow(): String? =
        FABSharedPref.getString(KEY_ACCOUNT_OPENING_JOURNEY_FLOW, null)

    fun fetchCoolingOffJourneyFlutterFlow(): String? =
        FABSharedPref.getString(KEY_COOLING_OFF_JOURNEY_FLOW, null)

    fun fetchJourneyFlutterFlow(): String? =
        FABSharedPref.getString(KEY_JOURNEY_FLOW, null)

    companion object {
        const val KEY_ACCOUNT_OPENING_JOURNEY_FLOW = "KEY_ACCOUNT_OPENING_JOURNEY_FLOW"
        const val KEY_COOLING_OFF_JOURNEY_FLOW = "KEY_COOLING_OFF_JOURNEY_FLOW"
        const val KEY_JOURNEY_FLOW = "KEY_JOURNEY_FLOW"
    }
}

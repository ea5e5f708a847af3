/*
 * Declares one callback that receives a non-null DocumentScanJourneyFlow plus a reference id,
 * allowed-country StaticData, an origin string and a product list, any of which, including list
 * elements, may be null.
 */
package com.bridenix.personalbanking.productselector.prejourney

import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow

interface PreJourneyButtonOnClickListener {

    fun onContinueClick(
        journeyFlow: DocumentScanJourneyFlow,
        referenceId: String?,
        allowedCountries: List<StaticData?>?,
        originatedFrom: String?,
        productList: List<String?>?
    )
}

/*
 * The insurance journey's setup: its reference id and the funding sources a premium can be paid from.
 */
package com.bridenix.personalbanking.models.travelinsurance.response

import com.bridenix.personalbanking.models.APIResponse

class ValidationAEDCreditResponse : APIResponse() {
    var journeyReferenceId: String? = null
    var fundingSources: List<FundingSourcesResponse>? = null
}

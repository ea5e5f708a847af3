/*
 * The campaign content the back end keeps under a key (a bundle journey's entry details, or a
 * dynamic offer's offers).
 */
package com.bridenix.personalbanking.customeronboarding.model

import com.bridenix.personalbanking.models.APIResponse

class CampaignContentResponse : APIResponse() {
    var title: String? = null
    var description: String? = null
    val offers: List<CampaignOffer> = emptyList()
}

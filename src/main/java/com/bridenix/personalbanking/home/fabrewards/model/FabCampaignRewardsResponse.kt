/*
 * The rewards campaign a notification announces: the address of the vendor's page it sends the
 * customer to.
 */
package com.bridenix.personalbanking.home.fabrewards.model

import com.bridenix.personalbanking.models.APIResponse

class FabCampaignRewardsResponse : APIResponse() {
    var redirectionUrl: String? = null
}

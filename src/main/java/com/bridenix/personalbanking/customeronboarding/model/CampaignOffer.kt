/*
 * One offer of a campaign's content: the template it is shown with, its texts and buttons, the
 * link its main button follows (actionLink) and the secondary button's link, and the business
 * unit and sub units a deep link from it carries.
 */
package com.bridenix.personalbanking.customeronboarding.model

class CampaignOffer {
    var contentTemplate: String? = null
    var title: String? = null
    var description: String? = null
    var primaryButtonText: String? = null
    var actionLink: String? = null
    var secondaryButtonText: String? = null
    var secondaryActionLink: String? = null
    var businessUnit: String? = null
    var subUnit: List<String>? = null
}

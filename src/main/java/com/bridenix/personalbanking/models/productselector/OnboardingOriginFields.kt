/*
 * Where an onboarding customer came from: the AppsFlyer media source, campaign code and install id.
 */
package com.bridenix.personalbanking.models.productselector

import java.io.Serializable

data class OnboardingOriginFields @JvmOverloads constructor(
    var appFlyerMediaSource: String? = null,
    var appFlyerCampaignCode: String? = null,
    var appFlyerId: String? = null
) : Serializable

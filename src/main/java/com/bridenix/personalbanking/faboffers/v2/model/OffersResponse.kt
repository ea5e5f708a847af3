/*
 * The offers the back end lists in one category.
 */
package com.bridenix.personalbanking.faboffers.v2.model

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.Offer

class OffersResponse : APIResponse() {
    var offers: List<Offer>? = null
}

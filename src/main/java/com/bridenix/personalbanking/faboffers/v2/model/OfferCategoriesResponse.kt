/*
 * The offer categories the back end lists (their id and English and Arabic titles).
 */
package com.bridenix.personalbanking.faboffers.v2.model

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.content.response.Items

class OfferCategoriesResponse : APIResponse() {
    var categories: List<Items>? = null
}

/*
 * The products the customer can mark as favourites.
 */
package com.bridenix.personalbanking.models.preferences.response

import com.bridenix.personalbanking.models.APIResponse

class FetchProductPreferenceResponse : APIResponse() {
    var productPreference: List<Any?>? = null
}

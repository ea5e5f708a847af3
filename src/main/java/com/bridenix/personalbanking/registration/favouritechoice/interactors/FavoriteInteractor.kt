/*
 * Asks the bank's back end, through the API client, for the products the customer can choose as
 * favourites.
 */
package com.bridenix.personalbanking.registration.favouritechoice.interactors

import com.bridenix.personalbanking.common.builders.AbstractInteractor
import com.bridenix.personalbanking.models.preferences.response.FetchProductPreferenceResponse
import com.bridenix.personalbanking.stores.ApiClient
import ia.k_2

class FavoriteInteractor : AbstractInteractor() {

    fun fetchProductPreferences(): k_2<FetchProductPreferenceResponse> =
        k_2.from(ApiClient.getApi().fetchProductPreferences().toObservable())
}

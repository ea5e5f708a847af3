/*
 * Asks the bank's back end, through the API client, for the customer's cards.
 */
package com.bridenix.personalbanking.cards.interactor

import com.bridenix.personalbanking.common.builders.AbstractInteractor
import com.bridenix.personalbanking.models.DefaultAPIResponse
import com.bridenix.personalbanking.stores.ApiClient
import ia.k_2

class CardInteractor : AbstractInteractor() {

    fun fetchCreditCards(): k_2<DefaultAPIResponse> =
        k_2.from(ApiClient.getApi().fetchCreditCards().toObservable())
}

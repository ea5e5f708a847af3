/*
 * Asks the bank's back end, through the API client, for what the login journey needs: the static
 * master data, before or after login.
 */
package com.bridenix.personalbanking.login.interactors

import com.bridenix.personalbanking.common.builders.AbstractInteractor
import com.bridenix.personalbanking.models.content.request.FetchStaticDataRequest
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse
import com.bridenix.personalbanking.stores.ApiClient
import ia.k_2

class LoginInteractor : AbstractInteractor() {

    fun getStaticDataPreOrPostLogin(request: FetchStaticDataRequest): k_2<FetchStaticDataResponse> =
        k_2.from(ApiClient.getApi().fetchStaticData(request.entityName ?: "").toObservable())
}

/*
 * Asks the bank's back end, through the API client, for what the login journey needs: the static
 * master data, before or after login, and the device's registration.
 */
package com.bridenix.personalbanking.login.interactors

import com.bridenix.personalbanking.common.builders.AbstractInteractor
import com.bridenix.personalbanking.models.content.request.FetchStaticDataRequest
import com.bridenix.personalbanking.models.DefaultAPIResponse
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse
import com.bridenix.personalbanking.models.registration.request.RegisterDeviceRequest
import com.bridenix.personalbanking.stores.ApiClient
import ia.k_2

class LoginInteractor : AbstractInteractor() {

    fun getStaticDataPreOrPostLogin(request: FetchStaticDataRequest): k_2<FetchStaticDataResponse> =
        k_2.from(ApiClient.getApi().fetchStaticData(request.entityName ?: "").toObservable())

    /** Registers this device (the request's device id) with the bank. */
    fun registerDevice(request: RegisterDeviceRequest): k_2<DefaultAPIResponse> =
        k_2.from(ApiClient.getApi().registerDevice(request).toObservable())
}

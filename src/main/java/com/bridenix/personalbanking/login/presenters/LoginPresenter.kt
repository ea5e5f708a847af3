/*
 * Runs the login journey's requests and hands their answers, or their errors, to the screen's
 * APIResponseListener.
 */
package com.bridenix.personalbanking.login.presenters

import com.bridenix.personalbanking.common.builders.AbstractPresenter
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.models.DefaultAPIResponse
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse
import com.bridenix.personalbanking.stores.ApiClient
import com.bridenix.personalbanking.stores.CommonDataApiStore
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class LoginPresenter : AbstractPresenter() {

    /**
     * The static master data; with saveToCache its map is kept in AppCache under
     * CommonDataApiStore.STATIC_DATA (where CommonUtils.getAllStaticData reads it) before the
     * listener hears of it.
     */
    fun evaluateMasterStaticDataBeforeLogin(
        staticData: Observable<out FetchStaticDataResponse>,
        saveToCache: Boolean
    ): Disposable =
        ApiClient.call(staticData.singleOrError(), {
            if (saveToCache) {
                AppCache.addToAppCache(CommonDataApiStore.STATIC_DATA, HashMap(it.staticMasterDataMap ?: HashMap()))
            }
            apiResponseListener?.onSuccess(it)
        }, { apiResponseListener?.onError(it) })

    /** The device's registration: the listener hears of the bank's answer or its refusal. */
    fun evaluateRegisterDeviceResult(registration: Observable<out DefaultAPIResponse>): Disposable =
        ApiClient.call(registration.singleOrError(), { apiResponseListener?.onSuccess(it) }, { apiResponseListener?.onError(it) })
}

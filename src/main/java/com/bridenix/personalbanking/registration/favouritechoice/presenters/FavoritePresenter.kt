/*
 * Runs the product preference request and hands its answer, or its error, to the screen's
 * APIResponseListener.
 */
package com.bridenix.personalbanking.registration.favouritechoice.presenters

import com.bridenix.personalbanking.common.builders.AbstractPresenter
import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class FavoritePresenter : AbstractPresenter() {

    fun evaluateFetchProudctPreferenceResult(preferences: Observable<out APIResponse>): Disposable =
        ApiClient.call(preferences.singleOrError(),
            { apiResponseListener?.onSuccess(it) },
            { apiResponseListener?.onError(it) })
}

/*
 * Runs the cards requests and hands their answers, or their errors, to the screen's
 * APIResponseListener.
 */
package com.bridenix.personalbanking.cards.presenter

import com.bridenix.personalbanking.common.builders.AbstractPresenter
import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class CardPresenter : AbstractPresenter() {

    fun evaluateGetCreditCardsList(creditCards: Observable<out APIResponse>): Disposable =
        ApiClient.call(creditCards.singleOrError(),
            { apiResponseListener?.onSuccess(it) },
            { apiResponseListener?.onError(it) })
}

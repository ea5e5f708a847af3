/*
 * Runs the due-amount request and hands its answer, or its error, to the screen's
 * APIResponseListener.
 */
package com.bridenix.personalbanking.payments.presenter

import com.bridenix.personalbanking.common.builders.AbstractPresenter
import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class PaymentPresenter : AbstractPresenter() {

    fun evaluateFetchBalance(balance: Observable<out APIResponse>): Disposable =
        ApiClient.call(balance.singleOrError(),
            { apiResponseListener?.onSuccess(it) },
            { apiResponseListener?.onError(it) })
}

/*
 * Runs the apply-for-a-product requests and hands their answers, or their errors, to the screen's
 * APIResponseListener.
 */
package com.bridenix.personalbanking.applynewproduct.presenter

import com.bridenix.personalbanking.common.builders.AbstractPresenter
import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ApplyProductPresenter : AbstractPresenter() {

    fun setupLoanDeferral(setupLoanDeferral: Observable<out APIResponse>): Disposable =
        ApiClient.call(setupLoanDeferral.singleOrError(),
            { apiResponseListener?.onSuccess(it) },
            { apiResponseListener?.onError(it) })
}

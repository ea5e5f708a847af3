/*
 * Asks the bank's back end, through the API client, for the amount due on a biller's account.
 */
package com.bridenix.personalbanking.payments.interactor

import com.bridenix.personalbanking.common.builders.AbstractInteractor
import com.bridenix.personalbanking.models.paymentNtransfers.requests.FetchBalanceForPaymentRequest
import com.bridenix.personalbanking.models.paymentNtransfers.responses.FetchBalanceForPaymentResponse
import com.bridenix.personalbanking.stores.ApiClient
import ia.k_2

class PaymentInteractor : AbstractInteractor() {

    fun fetchBalance(request: FetchBalanceForPaymentRequest): k_2<FetchBalanceForPaymentResponse> =
        k_2.from(ApiClient.getApi().fetchBalanceForPayment(request).toObservable())
}

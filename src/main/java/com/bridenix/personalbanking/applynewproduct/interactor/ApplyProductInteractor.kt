/*
 * Asks the bank's back end, through the API client, for what applying for a product needs: the
 * loans a deferral can be asked for.
 */
package com.bridenix.personalbanking.applynewproduct.interactor

import com.bridenix.personalbanking.common.builders.AbstractInteractor
import com.bridenix.personalbanking.models.loan.responses.SetupLoanDeferralResponse
import com.bridenix.personalbanking.stores.ApiClient
import ia.k_2

class ApplyProductInteractor : AbstractInteractor() {

    fun setupLoanDeferral(): k_2<SetupLoanDeferralResponse> =
        k_2.from(ApiClient.getApi().setupLoanDeferral().toObservable())
}

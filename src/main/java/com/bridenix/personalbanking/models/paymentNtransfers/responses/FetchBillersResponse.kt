/*
 * The customer's saved billers, as the back end answers them.
 */
package com.bridenix.personalbanking.models.paymentNtransfers.responses

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.beneficiary.Biller

class FetchBillersResponse : APIResponse() {
    var billers: List<Biller>? = null
}

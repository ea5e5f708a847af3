/*
 * The amount due on a biller's account, as the back end answers it.
 */
package com.bridenix.personalbanking.models.paymentNtransfers.responses

import com.bridenix.personalbanking.models.APIResponse

class FetchBalanceForPaymentResponse : APIResponse() {
    var dueAmount: String? = null
}

/*
 * Asks a biller for the amount due: the agency, its template, the consumer number and the Salik PIN.
 */
package com.bridenix.personalbanking.models.paymentNtransfers.requests

import com.bridenix.personalbanking.models.enums.BillerTypes
import com.bridenix.personalbanking.models.enums.TemplateId
import java.io.Serializable

class FetchBalanceForPaymentRequest : Serializable {
    var agency: BillerTypes? = null
    var templateId: TemplateId? = null
    var consumerNo: String? = null
    var salikPinNo: String? = null
}

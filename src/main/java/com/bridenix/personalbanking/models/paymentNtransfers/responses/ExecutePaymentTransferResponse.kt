/*
 * The result of a payment or transfer.
 */
package com.bridenix.personalbanking.models.paymentNtransfers.responses

import com.bridenix.personalbanking.models.APIResponse

class ExecutePaymentTransferResponse : APIResponse()

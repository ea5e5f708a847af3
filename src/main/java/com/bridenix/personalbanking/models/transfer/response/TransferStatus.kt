/*
 * One transfer in the transfer-status list: its reference, beneficiary, amount and the status the
 * back end gives it.
 */
package com.bridenix.personalbanking.models.transfer.response

import java.io.Serializable

class TransferStatus : Serializable {
    var referenceNumber: String? = null
    var beneficiaryName: String? = null
    var amount: String? = null
    var currency: String? = null
    var status: String? = null
}

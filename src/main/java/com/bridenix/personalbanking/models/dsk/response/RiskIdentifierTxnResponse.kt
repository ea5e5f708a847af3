/*
 * The risk check's answer for a transaction: its reference and whether step-up authentication is
 * needed before it goes through.
 */
package com.bridenix.personalbanking.models.dsk.response

import com.bridenix.personalbanking.models.APIResponse

class RiskIdentifierTxnResponse : APIResponse() {
    var txnRef: String? = null
    var isStepupAuthenticationRequired: Boolean = false
}

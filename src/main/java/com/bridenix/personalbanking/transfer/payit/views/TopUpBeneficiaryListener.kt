/*
 * A callback that tells the implementer whether any beneficiaries are available.
 */
package com.bridenix.personalbanking.transfer.payit.views

interface TopUpBeneficiaryListener {
    fun onBeneficiariesAvailable(available : Boolean)
}

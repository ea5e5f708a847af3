/*
 * An international wallet beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

import com.bridenix.personalbanking.models.transfer.response.BeneficiaryType

class InternationalWalletBeneficiary : Beneficiary() {
    /**
     * Replaces the base default INTERNATIONAL_SWIFT, so beneMap sends INTERNATIONAL_MOBILE_WALLET.
     */
    init {
        type = BeneficiaryType.INTERNATIONAL_MOBILE_WALLET
    }
}

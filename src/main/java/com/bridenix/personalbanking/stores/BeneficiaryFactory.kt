/*
 * Turns a beneficiary of the international list into the beneficiary the edit screens of the
 * other transfers take (EditSwiftBeneficiaryActivity), by its kind.
 */
package com.bridenix.personalbanking.stores

import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary

object BeneficiaryFactory {
    @JvmStatic
    fun getBeneficiary(beneficiary: Beneficiary): com.bridenix.personalbanking.models.beneficiary.Beneficiary =
        com.bridenix.personalbanking.models.beneficiary.Beneficiary(beneficiary.type.name)
}

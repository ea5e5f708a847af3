/*
 * Declares the callbacks a beneficiary list item uses to report edit, delete and plain-tap actions
 * on its Beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.beneficiaries.adapter

import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary

interface BeneficiaryItemClickListener {

    fun onEditBeneficiaryItemClick(beneficiary: Beneficiary)

    fun onDeleteBeneficiaryItemClick(beneficiary: Beneficiary)

    fun onBeneficiaryItemClick(beneficiary: Beneficiary)

}

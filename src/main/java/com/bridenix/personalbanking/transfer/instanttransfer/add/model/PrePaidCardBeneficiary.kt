/*
 * An e-Dirham prepaid card beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

class PrePaidCardBeneficiary : Beneficiary()

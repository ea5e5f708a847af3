/*
 * An international wallet beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

class InternationalWalletBeneficiary : Beneficiary()

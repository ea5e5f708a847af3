/*
 * A Pay It beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

class PayItBeneficiary : Beneficiary()

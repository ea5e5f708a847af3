/*
 * A Dubai First card beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

class DubaiFirstCardBeneficiary : Beneficiary()

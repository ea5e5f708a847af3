/*
 * An international instant-transfer beneficiary.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.add.model

class InternationalInstantBeneficiary : Beneficiary()

/*
 * The transaction codes under which a beneficiary's deletion is authorised, one per transfer type,
 * and the one under which an international beneficiary is added or changed.
 */
package com.bridenix.personalbanking.models.enums

enum class TransactionCodes {
    DELETE_OWN_ACCT_BENEFICIARY,
    DELETE_WITHIN_BANK_BENEFICIARY,
    DELETE_WITHIN_UAE_BENEFICIARY,
    DELETE_INTERNATIONAL_BENEFICIARY,
    ADD_INTERNATIONAL_BENEFICIARY;

    companion object {
        /** The deletion code for the transfer type of this name, or null for another type. */
        @JvmStatic
        fun getDeleteBeneficiaryTxnCode(transferType: String?): TransactionCodes? =
            when (TransferTypes.getTransferType(transferType)) {
                TransferTypes.OWN_ACCT_FUNDS_TRANSFER -> DELETE_OWN_ACCT_BENEFICIARY
                TransferTypes.WITHIN_BANK_FUNDS_TRANSFER -> DELETE_WITHIN_BANK_BENEFICIARY
                TransferTypes.WITHIN_UAE_FUNDS_TRANSFER -> DELETE_WITHIN_UAE_BENEFICIARY
                TransferTypes.INTERNATIONAL_FUNDS_TRANSFER -> DELETE_INTERNATIONAL_BENEFICIARY
                else -> null
            }
    }
}

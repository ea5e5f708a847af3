/*
 * The kinds of funds transfer; the transfer screens are opened with one's name.
 */
package com.bridenix.personalbanking.models.enums

enum class TransferTypes {
    OWN_ACCT_FUNDS_TRANSFER,
    WITHIN_BANK_FUNDS_TRANSFER,
    WITHIN_UAE_FUNDS_TRANSFER,
    INTERNATIONAL_FUNDS_TRANSFER,
    BANK_TO_BANK_FUNDS_TRANSFER,
    SMS_CASH;

    companion object {
        /** The type of this name, or null for an unknown name. */
        @JvmStatic
        fun getTransferType(name: String?): TransferTypes? = values().firstOrNull { it.name == name }
    }
}

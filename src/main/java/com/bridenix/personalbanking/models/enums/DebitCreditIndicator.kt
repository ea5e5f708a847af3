/*
 * Whether a transaction debits or credits the account.
 */
package com.bridenix.personalbanking.models.enums

enum class DebitCreditIndicator {
    DEBIT,
    CREDIT
}

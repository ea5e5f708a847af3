/*
 * The kinds of international beneficiary the beneficiary list can be filtered by.
 */
package com.bridenix.personalbanking.models.transfer.response

enum class BeneficiaryType {
    ALL_BENEFICIARY,
    INTERNATIONAL_INSTANT,
    INTERNATIONAL_SWIFT,
    INTERNATIONAL_MOBILE_WALLET
}

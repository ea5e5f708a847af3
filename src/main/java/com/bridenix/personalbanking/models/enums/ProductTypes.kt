/*
 * The kinds of product a customer holds.
 */
package com.bridenix.personalbanking.models.enums

enum class ProductTypes {
    ACCOUNT,
    CARD,
    DEPOSIT
}

/*
 * How an item of the apply-for-product list is shown.
 */
package com.bridenix.personalbanking.applynewproduct.bean

enum class ApplyProductItemType {
    NORMAL
}

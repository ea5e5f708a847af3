/*
 * The products and programmes whose eligibility the back end reports for the customer.
 */
package com.bridenix.personalbanking.common.helpers

enum class ProductEligibilityType {
    REFER_AND_EARN
}

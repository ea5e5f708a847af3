/*
 * Whether the customer is eligible for one product or programme.
 */
package com.bridenix.personalbanking.models.producteligibility.response

import java.io.Serializable

class ProductEligibility : Serializable {
    var productType: String? = null
    var eligible: Boolean = false
}

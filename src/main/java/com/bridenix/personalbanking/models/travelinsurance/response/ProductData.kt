/*
 * An insurance product for the customer: its type, whether the customer may buy it and, if not, the
 * error shown.
 */
package com.bridenix.personalbanking.models.travelinsurance.response

import java.io.Serializable

class ProductData : Serializable {
    var insuranceType: String? = null
    var eligibleToPurchase: Boolean? = null
    var displayError: DisplayError? = null

    class DisplayError : Serializable {
        var code: String? = null
        var desc: String? = null
    }
}

/*
 * An insurance product offered to the customer: its code and its content-site product id.
 */
package com.bridenix.personalbanking.models.insuranceproducts.response

import java.io.Serializable

class InsuranceProductsModel : Serializable {
    var productCode: String? = null
    var siteCoreProductId: String? = null
}

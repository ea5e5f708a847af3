/*
 * An insurance product offered to the customer: its code, name and content-site product id.
 */
package com.bridenix.personalbanking.models.insuranceproducts.response

import java.io.Serializable

class InsuranceProductsModel : Serializable {
    var productCode: String? = null
    var productName: String? = null
    var siteCoreProductId: String? = null
}

/*
 * A product the customer can apply for, as the product lists and the lead-generation screen show
 * it: its title, its product-type code (PROD_TYPE_...) and how its item is shown.
 */
package com.bridenix.personalbanking.applynewproduct.bean

import java.io.Serializable

class ApplyProductBean : Serializable {
    var applyProductItemType: ApplyProductItemType? = null
    var applyProductTitle: String? = null
    var code: String? = null
}

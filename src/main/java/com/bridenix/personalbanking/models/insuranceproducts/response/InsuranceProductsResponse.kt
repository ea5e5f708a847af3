/*
 * The insurance products the back end offers for an insurance journey.
 */
package com.bridenix.personalbanking.models.insuranceproducts.response

import com.bridenix.personalbanking.models.APIResponse

class InsuranceProductsResponse : APIResponse() {
    var insuranceProducts: List<InsuranceProductsModel>? = null
}

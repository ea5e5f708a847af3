/*
 * The onboarding pre-check's answer: the journey's reference id, the countries a customer may come
 * from and what the journey asks the customer to have ready.
 */
package com.bridenix.personalbanking.models.productselector

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.bank.response.StaticData

class CustomerOnboardCriteria : APIResponse() {
    var referenceId: String? = null
    var allowedCountries: List<StaticData>? = null
    var preRequisiteDetails: PreRequisiteDetails? = null
}

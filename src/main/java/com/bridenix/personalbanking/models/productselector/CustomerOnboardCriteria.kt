/*
 * The onboarding pre-check's answer: the journey's reference id (an Islamic journey's application
 * id), the countries a customer may come from, what the journey asks the customer to have ready, and
 * the minimum salary and employment categories it allows.
 */
package com.bridenix.personalbanking.models.productselector

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.customer.Amount

class CustomerOnboardCriteria : APIResponse() {
    var referenceId: String? = null
    var allowedCountries: List<StaticData>? = null
    var preRequisiteDetails: PreRequisiteDetails? = null
    var applicationId: String? = null
    var minSalary: Amount? = null
    var allowedEmplCategory: ArrayList<String>? = null
}

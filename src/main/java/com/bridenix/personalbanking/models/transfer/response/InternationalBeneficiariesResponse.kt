/*
 * The customer's international beneficiaries (each a JSON object whose type names its kind), and
 * whether the bank needs the customer's address updated first.
 */
package com.bridenix.personalbanking.models.transfer.response

import com.bridenix.personalbanking.models.APIResponse
import com.google.gson.JsonObject

class InternationalBeneficiariesResponse : APIResponse() {
    var beneficiaries: List<JsonObject>? = null
    var isAddressUpdateRequired: Boolean = false
}

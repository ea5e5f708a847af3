/*
 * What is tied to a beneficiary before it is deleted: whether standing instructions pay it.
 */
package com.bridenix.personalbanking.models.transfer.response

import com.bridenix.personalbanking.models.APIResponse

class BeneficiarySideDetailsResponse : APIResponse() {
    var isSiAvailable: Boolean = false
}

/*
 * A saved bill payee: the biller's name, its template, the consumer number and the Salik PIN.
 */
package com.bridenix.personalbanking.models.beneficiary

import java.io.Serializable

class Biller : Serializable {
    var billerName: String? = null
    var templateId: Int = 0
    var consumerNo: String? = null
    var salikPinNo: String? = null
}

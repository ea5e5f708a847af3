/*
 * The customer's relationship manager as the back end names them: whether one is assigned, and
 * their name, phone number and e-mail.
 */
package com.bridenix.personalbanking.models.contactus

import com.bridenix.personalbanking.models.APIResponse

class RelationShipManager : APIResponse() {
    var isAvailable: Boolean = false
    var name: String? = null
    var number: String? = null
    var email: String? = null
}

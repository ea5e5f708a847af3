/*
 * The account's e-statement e-mail, masked for display and unmasked for editing; screens hand it on
 * under "email_preferences".
 */
package com.bridenix.personalbanking.models.account.request

import com.bridenix.personalbanking.models.APIResponse

class CustEstmtPreferenceResponse : APIResponse() {
    var maskedAccountEmail: String? = null
    var accountEmail: String? = null
}

/*
 * The personal-loan offer made on an application.
 */
package com.bridenix.personalbanking.models.pilapproval

import com.bridenix.personalbanking.models.APIResponse

class FetchOfferResponse : APIResponse()

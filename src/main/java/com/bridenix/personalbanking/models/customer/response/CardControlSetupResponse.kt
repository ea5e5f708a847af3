/*
 * The card-control options a card offers.
 */
package com.bridenix.personalbanking.models.customer.response

import com.bridenix.personalbanking.models.APIResponse

class CardControlSetupResponse : APIResponse()

/*
 * The card-control policies set on a card.
 */
package com.bridenix.personalbanking.models.customer.response

import com.bridenix.personalbanking.models.APIResponse

class CardControlFetchPolicyResponse : APIResponse()

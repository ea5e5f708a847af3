/*
 * The customer's investor details for an IPO subscription.
 */
package com.bridenix.personalbanking.models.investment.response

import com.bridenix.personalbanking.models.APIResponse

class FetchConsumerDetailsResponse : APIResponse()

/*
 * The back end's view of an existing customer's account application.
 */
package com.bridenix.personalbanking.models.selfservice

import com.bridenix.personalbanking.models.APIResponse

class EtbCasaCustomerOnboardingResponse : APIResponse()

/*
 * The customer's complaints and service requests, as the complaint-tracking screen shows them.
 */
package com.bridenix.personalbanking.models.atyourservice.response

import com.bridenix.personalbanking.models.APIResponse

class AtYourServiceResponse : APIResponse()

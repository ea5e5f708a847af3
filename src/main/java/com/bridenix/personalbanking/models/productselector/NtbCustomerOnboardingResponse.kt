/*
 * The back end's view of a new-to-bank onboarding application.
 */
package com.bridenix.personalbanking.models.productselector

import com.bridenix.personalbanking.models.APIResponse

class NtbCustomerOnboardingResponse : APIResponse()

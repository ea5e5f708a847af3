/*
 * The back end's view of a new-to-bank onboarding application (newer form).
 */
package com.bridenix.personalbanking.models.productselector

import com.bridenix.personalbanking.models.APIResponse

class NtbCustomerOnboardingResponseNew : APIResponse()

/*
 * The journeys the global eligibility pre-check finds the customer eligible for, for one
 * onboarding type.
 */
package com.bridenix.personalbanking.customeronboarding.model

import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.productselector.OnboardingJourneyEligibility

class GlobalEligibilityResponse : APIResponse() {
    var journeys: ArrayList<OnboardingJourneyEligibility>? = null
}

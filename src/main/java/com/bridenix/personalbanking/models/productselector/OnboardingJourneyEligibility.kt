/*
 * A journey the customer is eligible to start, as the global eligibility pre-check lists them.
 */
package com.bridenix.personalbanking.models.productselector

import android.os.Parcelable
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow
import kotlinx.parcelize.Parcelize

@Parcelize
class OnboardingJourneyEligibility(
    var journey: DocumentScanJourneyFlow? = null
) : Parcelable

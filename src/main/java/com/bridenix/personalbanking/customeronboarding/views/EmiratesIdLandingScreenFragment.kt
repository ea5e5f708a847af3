/*
 * The products of one onboarding type (conventional or Islamic) the customer may apply for with
 * the Emirates ID, a page of FABProductTypeActivity; no caller names another member of it.
 */
package com.bridenix.personalbanking.customeronboarding.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.models.productselector.OnboardingJourneyEligibility

class EmiratesIdLandingScreenFragment : Fragment() {

    companion object {
        private const val JOURNEYS = "journeys"
        private const val IS_ISLAMIC = "isFABIslamic"

        fun applyProductFabFragmentInstance(
            journeys: ArrayList<OnboardingJourneyEligibility>,
            isIslamic: Boolean
        ): EmiratesIdLandingScreenFragment = EmiratesIdLandingScreenFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(JOURNEYS, journeys)
                putBoolean(IS_ISLAMIC, isIslamic)
            }
        }
    }
}

/*
 * Destination navigation_liability_not_eligible; no caller names a member of it.
 */
package com.bridenix.personalbanking.services.liabilityletter.views

import androidx.fragment.app.Fragment

class LiabilityNotEligibleFragment : Fragment()

/*
 * Start of the travel insurance details graph; no caller names a member of it.
 */
package com.bridenix.personalbanking.travelinsurance.views

import androidx.fragment.app.Fragment

class TravelInsuranceDetailFragment : Fragment()

/*
 * Start of the travel insurance graph, given the screen's extras as its arguments; no caller names
 * a member of it.
 */
package com.bridenix.personalbanking.travelinsurance.views

import androidx.fragment.app.Fragment

class TravelInsuranceHomeFragment : Fragment()

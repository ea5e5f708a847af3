/*
 * The shopping offers OffersDashboardActivity shows; no caller names a member of it.
 */
package com.bridenix.personalbanking.faboffers.v2.views

import androidx.fragment.app.Fragment

class OffersDashboardFragment : Fragment()

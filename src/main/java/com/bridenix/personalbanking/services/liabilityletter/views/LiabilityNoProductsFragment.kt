/*
 * Destination navigation_no_liability_products; no caller names a member of it.
 */
package com.bridenix.personalbanking.services.liabilityletter.views

import androidx.fragment.app.Fragment

class LiabilityNoProductsFragment : Fragment()

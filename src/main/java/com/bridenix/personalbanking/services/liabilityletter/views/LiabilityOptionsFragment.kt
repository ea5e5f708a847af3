/*
 * Destination navigation_liability_options; no caller names a member of it.
 */
package com.bridenix.personalbanking.services.liabilityletter.views

import androidx.fragment.app.Fragment

class LiabilityOptionsFragment : Fragment()

/*
 * First step of the Pay It, e-Dirham and Dubai First add-and-transfer graphs; no caller names a
 * member of it.
 */
package com.bridenix.personalbanking.transfer.payit.views

import androidx.fragment.app.Fragment

class AddTopUpBeneficiaryFragment : Fragment()

/*
 * Adding an ADPF beneficiary, the start of AdpfHomeActivity's graph (Back there closes the task);
 * no caller names a member of it.
 */
package com.bridenix.personalbanking.adpf.view.beneficiary

import androidx.fragment.app.Fragment

class AdpfAddBeneficiaryFragment : Fragment()

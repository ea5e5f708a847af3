/*
 * The beneficiary removal TopUpBeneficiaryDeleteActivity shows for its beneficiary; no caller
 * names a member of it.
 */
package com.bridenix.personalbanking.transfer.payit.views

import androidx.fragment.app.Fragment

class TopUpBeneficiaryDeleteFragment : Fragment()

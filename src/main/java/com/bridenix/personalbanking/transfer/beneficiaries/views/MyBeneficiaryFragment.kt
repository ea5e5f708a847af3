/*
 * The beneficiary list MyBeneficiaryActivity shows; no caller names a member of it.
 */
package com.bridenix.personalbanking.transfer.beneficiaries.views

import androidx.fragment.app.Fragment

class MyBeneficiaryFragment : Fragment()

/*
 * The beneficiary edit steps, handed the beneficiary and transfer mode in their arguments by EditSwiftBeneficiaryActivity.
 */
package com.bridenix.personalbanking.transfer.beneficiaries.views

import androidx.fragment.app.Fragment

class EditBenefMasterFragment : Fragment()

/*
 * The Dubai First card beneficiary list TopUpBeneficiariesActivity shows.
 */
package com.bridenix.personalbanking.transfer.dubaifirstcard.views

import com.bridenix.personalbanking.transfer.payit.views.BaseTopUpBeneficiariesFragment

class DubaiFirstCardCardListFragment : BaseTopUpBeneficiariesFragment()

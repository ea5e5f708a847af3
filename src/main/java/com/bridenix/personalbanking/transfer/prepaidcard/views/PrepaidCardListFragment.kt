/*
 * The e-Dirham prepaid card beneficiary list TopUpBeneficiariesActivity shows.
 */
package com.bridenix.personalbanking.transfer.prepaidcard.views

import com.bridenix.personalbanking.transfer.payit.views.BaseTopUpBeneficiariesFragment

class PrepaidCardListFragment : BaseTopUpBeneficiariesFragment()

/*
 * The Pay It beneficiary list that PayItBillerListActivity and TopUpBeneficiariesActivity show.
 */
package com.bridenix.personalbanking.transfer.payit.views

class PayItListFragment : BaseTopUpBeneficiariesFragment()

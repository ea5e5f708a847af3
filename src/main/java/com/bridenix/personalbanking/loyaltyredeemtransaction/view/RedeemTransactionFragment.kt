/*
 * The start of the rewards redemption flow (redemption_navigation), given the reward account as
 * its argument when RedeemTransactionActivity has one; its screens are not recovered and no caller
 * names a member of it.
 */
package com.bridenix.personalbanking.loyaltyredeemtransaction.view

import androidx.fragment.app.Fragment

class RedeemTransactionFragment : Fragment()

/*
 * The customer's term deposits, pushed by DepositActivity when no deposit was tapped; no caller
 * names a member of it.
 */
package com.bridenix.personalbanking.home.opentermdeposit.views

import androidx.fragment.app.Fragment

class TermDepositListFragment : Fragment()

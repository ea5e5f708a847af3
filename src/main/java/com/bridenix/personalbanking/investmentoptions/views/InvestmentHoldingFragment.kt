/*
 * The customer's investment holdings, the start of InvestmentOptionsActivity's graph; no caller
 * names a member of it.
 */
package com.bridenix.personalbanking.investmentoptions.views

import androidx.fragment.app.Fragment

class InvestmentHoldingFragment : Fragment()

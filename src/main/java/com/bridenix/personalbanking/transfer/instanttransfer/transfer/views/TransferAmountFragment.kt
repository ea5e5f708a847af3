/*
 * First step of each transfer graph TransferMainActivity opens, given the beneficiary as the
 * graph's "Beneficiary" argument; no caller names a member of it.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.transfer.views

import androidx.fragment.app.Fragment

class TransferAmountFragment : Fragment()

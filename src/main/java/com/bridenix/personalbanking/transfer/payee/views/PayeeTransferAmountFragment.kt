/*
 * Destination payeeTransferAmountFragment of the payee transfer graph, started with PAYEE_CODE and PAYEE_DATA; no caller names a member of it.
 */
package com.bridenix.personalbanking.transfer.payee.views

import androidx.fragment.app.Fragment

class PayeeTransferAmountFragment : Fragment()

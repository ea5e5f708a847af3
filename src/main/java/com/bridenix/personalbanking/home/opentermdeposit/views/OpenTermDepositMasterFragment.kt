/*
 * The deposit-opening steps OpenTermDepositActivity shows, handed the account the deposit is
 * funded from when the screen was opened from that account.
 */
package com.bridenix.personalbanking.home.opentermdeposit.views

import androidx.fragment.app.Fragment

class OpenTermDepositMasterFragment : Fragment() {

    var sourceAccountNumber: String? = null
}

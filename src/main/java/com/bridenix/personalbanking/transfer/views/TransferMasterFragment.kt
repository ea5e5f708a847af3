/*
 * The transfer steps TransferActivity shows, handed the transfer type and whatever source,
 * destination, nickname and amount it was opened with.
 */
package com.bridenix.personalbanking.transfer.views

import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.models.customer.Amount
import com.bridenix.personalbanking.models.enums.TransferTypes

class TransferMasterFragment : Fragment() {

    var sourceTransferMoney: String? = null
    var destinationProduct: String? = null
    var destinationProductNickName: String? = null
    var transferAmount: Amount? = null
    var transferMode: TransferTypes? = null
}

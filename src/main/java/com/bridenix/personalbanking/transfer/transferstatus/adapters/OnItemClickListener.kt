/*
 * Callback for a tapped transfer-status row, passing the item and its position.
 */
package com.bridenix.personalbanking.transfer.transferstatus.adapters

import com.bridenix.personalbanking.models.transfer.response.TransferStatus

interface OnItemClickListener {
    fun onItemClick(transferStatus: TransferStatus, position: Int)
}

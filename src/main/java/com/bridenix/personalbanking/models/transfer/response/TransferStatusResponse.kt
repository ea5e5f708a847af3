/*
 * The customer's transfers with their statuses, as the back end lists them.
 */
package com.bridenix.personalbanking.models.transfer.response

import com.bridenix.personalbanking.models.APIResponse

class TransferStatusResponse : APIResponse() {
    var transferStatusList: List<TransferStatus>? = null
}

/*
 * One transfer's status as the back end gives it now.
 */
package com.bridenix.personalbanking.models.transfer.response

import com.bridenix.personalbanking.models.APIResponse

class TransferStatusDetailResponse : APIResponse() {
    var transferStatus: TransferStatus? = null
}

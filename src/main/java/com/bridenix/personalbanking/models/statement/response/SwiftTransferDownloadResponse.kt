/*
 * A transfer's SWIFT message, in Base64.
 */
package com.bridenix.personalbanking.models.statement.response

import com.bridenix.personalbanking.models.APIResponse

class SwiftTransferDownloadResponse : APIResponse() {
    var encodedSwiftMsg: String? = null
}

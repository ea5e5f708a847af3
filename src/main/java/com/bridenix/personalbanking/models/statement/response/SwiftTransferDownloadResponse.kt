/*
 * A transfer's SWIFT message (its advice PDF) in Base64, and its file name.
 */
package com.bridenix.personalbanking.models.statement.response

import com.bridenix.personalbanking.models.APIResponse

class SwiftTransferDownloadResponse : APIResponse() {
    var encodedSwiftMsg: String? = null
    var fileName: String? = null
}

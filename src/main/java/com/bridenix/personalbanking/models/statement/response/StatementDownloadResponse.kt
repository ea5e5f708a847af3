/*
 * A downloaded statement: its PDF in Base64 and its file name.
 */
package com.bridenix.personalbanking.models.statement.response

import com.bridenix.personalbanking.models.APIResponse

class StatementDownloadResponse : APIResponse() {
    var contentB64: String? = null
    var fileName: String? = null
}

/*
 * A file the back end hands over: its name and its content in Base64.
 */
package com.bridenix.personalbanking.account.ibanletter.model.response

import java.io.Serializable

class FileAttachment : Serializable {
    var fileName: String? = null
    var fileContent: String? = null
}

/*
 * The customer's IBAN letter as the back end generated it, kept in SessionContext for the PDF
 * viewer.
 */
package com.bridenix.personalbanking.account.ibanletter.model.response

import com.bridenix.personalbanking.models.APIResponse

class IbanLetterResponse : APIResponse() {
    var fileAttachment: FileAttachment = FileAttachment()
}

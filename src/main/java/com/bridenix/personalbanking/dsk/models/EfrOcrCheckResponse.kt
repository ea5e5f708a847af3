/*
 * What the back end's OCR check read from a scanned identity document: the card's images as it
 * keeps them (outputImages), the holder's names, birth date, nationality (ISO 3), Emirates ID or
 * passport number and the document's expiry date.
 */
package com.bridenix.personalbanking.dsk.models

import com.bridenix.personalbanking.models.APIResponse

class EfrOcrCheckResponse : APIResponse() {
    var outputImages: OutputImages? = null
    var expiryDate: String? = null
    var nationalityIso3: String? = null
    var dob: String? = null
    var emiratesId: String? = null
    var passportNumber: String? = null
    var fullName: String? = null
    var firstName: String? = null
    var lastName: String? = null

    class OutputImages {
        var front: String? = null
        var back: String? = null
    }
}

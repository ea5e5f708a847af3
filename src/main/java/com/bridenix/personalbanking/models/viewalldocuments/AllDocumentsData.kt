/*
 * A document of the all-documents list, by its id.
 */
package com.bridenix.personalbanking.models.viewalldocuments

import java.io.Serializable

class AllDocumentsData : Serializable {
    var documentID: String? = null
}

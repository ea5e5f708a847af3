/*
 * Asks for the bank's static master data of one entity ("ALL" for every entity).
 */
package com.bridenix.personalbanking.models.content.request

import java.io.Serializable

class FetchStaticDataRequest : Serializable {
    @JvmField
    var entityName: String? = null
}

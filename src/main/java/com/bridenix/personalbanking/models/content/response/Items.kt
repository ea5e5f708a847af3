/*
 * A content item (an offer category) with its id and English and Arabic titles, named as the content
 * service sends them.
 */
package com.bridenix.personalbanking.models.content.response

import java.io.Serializable

class Items : Serializable {
    var Id: String? = null
    var Title: String? = null
    var TitleAR: String? = null
}

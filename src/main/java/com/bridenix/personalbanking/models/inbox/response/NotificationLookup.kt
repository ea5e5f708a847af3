/*
 * A looked-up value of a notification: its short code and description.
 */
package com.bridenix.personalbanking.models.inbox.response

import java.io.Serializable

class NotificationLookup : Serializable {
    var shortCode: String? = null
    var description: String? = null
}

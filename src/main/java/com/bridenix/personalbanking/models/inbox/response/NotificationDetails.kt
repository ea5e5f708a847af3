/*
 * One inbox notification: its id, title and message, whether it is an ALERT or an OFFER, its
 * READ/UNREAD status, and its action's label and type (DEEP_LINK, URL, CALL_API...).
 */
package com.bridenix.personalbanking.models.inbox.response

import java.io.Serializable

class NotificationDetails : Serializable {
    var notificationId: String? = null
    var title: String? = null
    var message: String? = null
    var category: String? = null
    var status: String? = null
    var notificationActionLabel: NotificationLookup? = null
    var notificationActionType: NotificationLookup? = null
}

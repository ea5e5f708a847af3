/*
 * One inbox notification: its action's label and type (DEEP_LINK, URL, CALL_API...).
 */
package com.bridenix.personalbanking.models.inbox.response

import java.io.Serializable

class NotificationDetails : Serializable {
    var notificationActionLabel: NotificationLookup? = null
    var notificationActionType: NotificationLookup? = null
}

/*
 * The customer's inbox notifications: the alerts and the offers, with how many of each are unread.
 */
package com.bridenix.personalbanking.models.inbox.response

import com.bridenix.personalbanking.models.APIResponse

class NotificationDetailsResponse : APIResponse() {
    var alertList: List<NotificationDetails>? = null
    var offerList: List<NotificationDetails>? = null
    var alertUnreadCount: Int = 0
    var offersUnreadCount: Int = 0
}

/*
 * The customer's inbox notifications.
 */
package com.bridenix.personalbanking.models.inbox.response

import com.bridenix.personalbanking.models.APIResponse

class NotificationDetailsResponse : APIResponse()

/*
 * The inbox's alerts tab: the customer's alerts (InboxListFragment).
 */
package com.bridenix.personalbanking.transfer.inbox.views

import com.bridenix.personalbanking.models.inbox.response.NotificationDetails
import com.bridenix.personalbanking.models.inbox.response.NotificationDetailsResponse
import com.bridenix.personalbanking.transfer.inbox.viewmodel.InboxViewModel

class InboxAlertsFragment : InboxListFragment() {
    /**
     * ALERT makes the view model answer this list's taps on updateAlertData.
     */
    override val type: String = InboxViewModel.ALERT

    /**
     * A null alert list becomes empty, so the base class shows its empty view rather than failing.
     */
    override fun notifications(response: NotificationDetailsResponse): List<NotificationDetails> =
        response.alertList.orEmpty()
}

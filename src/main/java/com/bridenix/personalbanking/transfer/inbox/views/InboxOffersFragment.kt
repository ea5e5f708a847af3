/*
 * The inbox's offers tab: the customer's offers (InboxListFragment).
 */
package com.bridenix.personalbanking.transfer.inbox.views

import com.bridenix.personalbanking.models.inbox.response.NotificationDetails
import com.bridenix.personalbanking.models.inbox.response.NotificationDetailsResponse
import com.bridenix.personalbanking.transfer.inbox.viewmodel.InboxViewModel

class InboxOffersFragment : InboxListFragment() {
    /**
     * OFFER makes the view model answer this list's taps on updateOfferData.
     */
    override val type: String = InboxViewModel.OFFER

    /**
     * A null offer list becomes empty, so the base class shows its empty view.
     */
    override fun notifications(response: NotificationDetailsResponse): List<NotificationDetails> =
        response.offerList.orEmpty()
}

/*
 * The card-due payment PayCardDueActivity shows, handed the card to pay, whether the payment was
 * started from the cards tab and the payment type chosen before (null: none).
 */
package com.bridenix.personalbanking.cards.views.carddue

import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.models.customer.Card

class PayCardDueMasterFragment : Fragment() {

    var dueCard: Card? = null
        private set
    var isFromCardsTab = false
        private set
    var selectedPaymentType: String? = null
        private set

    fun setDueSelectedCard(card: Card?, fromCardsTab: Boolean, paymentType: String?) {
        dueCard = card
        isFromCardsTab = fromCardsTab
        selectedPaymentType = paymentType
    }
}

/*
 * The credit shield journey for a card, pushed by CreditShieldActivity with the card's number;
 * no caller names another member of it.
 */
package com.bridenix.personalbanking.cards.views.creditshield

import androidx.fragment.app.Fragment

class CreditShieldMasterFragment : Fragment() {

    private var cardNumber: String? = null

    fun setCardNumber(cardNumber: String?) {
        this.cardNumber = cardNumber
    }
}

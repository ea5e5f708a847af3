/*
 * The benefits of a card, shown by CardBenefitsActivity for the card's reference, nickname and
 * masked number; no caller names another member of it.
 */
package com.bridenix.personalbanking.cards.views.benefits

import androidx.fragment.app.Fragment

class CardBenefitDetailsFragment : Fragment() {

    private var cardRef: String? = null
    private var nickName: String? = null
    private var cardMasked: String? = null

    fun setCardRef(cardRef: String?, nickName: String?, cardMasked: String?) {
        this.cardRef = cardRef
        this.nickName = nickName
        this.cardMasked = cardMasked
    }
}

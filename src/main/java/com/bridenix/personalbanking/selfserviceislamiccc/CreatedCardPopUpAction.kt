/*
 * Runs when the created-card pop-up's primary or close button fires. If a card is present, it sets
 * the shared journey to CC and navigates to the Islamic landing screen with the card id, using the
 * activity's slide animations. Otherwise it finishes the activity's task.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import androidx.core.os.bundleOf
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.models.customer.Card
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow

internal class CreatedCardPopUpAction(val card: Card?, val activity: SelfServiceIslamicCcActivity) :
    () -> Unit {

    override fun invoke() {
        if (null != card) {
            SelfServiceIslamicCcActivity.currentJourney = DocumentScanJourneyFlow.CC
            activity.navController.navigate(
                R.id.navigation_islamic_landing,
                bundleOf(CreditCardDetails.ARG_CARD_ID to card.cardId),
                activity.getNavOptions())
        } else {
            activity.finishAffinity()
        }
    }
}

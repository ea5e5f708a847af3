/*
 * Checks that the card due payment activity hands three extras to the PayCardDueMasterFragment in
 * R.id.content: the card, the from-cards-tab flag and the chosen payment type. It also checks that
 * the customer toolbar is titled for the card due and that the close menu action finishes the
 * activity.
 */
package com.bridenix.personalbanking.cards.views.carddue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.customer.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayCardDueActivityTest {

    @Test
    public void handsTheCardToThePaymentAndClosesOnTheCross() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCardDueActivity.class)
                .putExtra("CARD_DETAILS", new Card("9", "4111"))
                .putExtra("IS_FROM_CARDS_TABS", true)
                .putExtra("CARD_SELECTED_PAYMENT_TYPE", "MINIMUM");
        PayCardDueActivity activity = Robolectric.buildActivity(PayCardDueActivity.class, intent).setup().get();

        // The master fragment is read straight after setup, so the extras are expected to be
        // copied into it during creation.
        PayCardDueMasterFragment master = (PayCardDueMasterFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("9", master.getDueCard().getCardId());
        assertTrue(master.isFromCardsTab());
        assertEquals("MINIMUM", master.getSelectedPaymentType());
        Toolbar toolbar = activity.findViewById(R.id.toolbarCustomer);
        assertEquals(activity.getString(R.string.cards_due_card_due_), toolbar.getTitle().toString());

        // performIdentifierAction fires the action_close item as if it were tapped. The activity
        // is expected to finish at once, with no confirmation dialog.
        toolbar.getMenu().performIdentifierAction(R.id.action_close, 0);
        assertTrue(activity.isFinishing());
    }
}

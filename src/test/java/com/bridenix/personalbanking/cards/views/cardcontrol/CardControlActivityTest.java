/*
 * Checks how the card control activity picks its card and prepares shared state. From a card list
 * extra and a card number, it selects the matching card and sets two AppCache flags to true. It
 * also starts its navigation graph at the control type fragment.
 */
package com.bridenix.personalbanking.cards.views.cardcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.navigation.Navigation;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.customer.Card;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardControlActivityTest {

    @Test
    public void picksTheRequestedCardAndStartsAtTheControlTypes() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        // AppCache is cleared first, so the two flags asserted below can only have been set by
        // this activity's setup.
        AppCache.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardControlActivity.class)
                .putExtra(CardControlActivity.CARD_NUMBER, "4111")
                .putExtra(CardControlActivity.IS_CARD_CONTROL_NEW, true)
                .putParcelableArrayListExtra(CardControlActivity.CARD_LIST,
                        new ArrayList<>(Arrays.asList(new Card("1", "5200"), new Card("2", "4111"))));
        CardControlActivity activity = Robolectric.buildActivity(CardControlActivity.class, intent).setup().get();

        assertEquals("2", activity.getSelectedCard().getCardId());
        assertEquals(true, AppCache.getValueOfAppCache("card_management_recall_flag"));
        assertEquals(true, AppCache.getValueOfAppCache("DO_CARD_RELOAD"));
        // The nav controller is found through the nav host view, and its current destination right
        // after setup is the control type fragment.
        assertEquals(R.id.cardControlTypeFragment, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());
    }
}

/*
 * Checks which first fragment the supplementary card limit activity shows. When is_from_services
 * is the string true, it begins with card selection. When it is the string false and a card is
 * given, it opens the limit change fragment with that card in its arguments under CARD.
 */
package com.bridenix.personalbanking.cards.views.supplementcardlimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.customer.Card;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupplementaryCardLimitChangeActivityTest {

    /**
     * Runs before each test, so preferences are initialised before any activity is built.
     */
    @Before
    public void prefs() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets the target class on the given intent, builds the activity through setup, and returns
     * whatever R.id.content then holds.
     */
    private Fragment open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), SupplementaryCardLimitChangeActivity.class);
        return Robolectric.buildActivity(SupplementaryCardLimitChangeActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void fromServicesTheCardIsChosenFirst() {
        // The flag is a string extra, so the value passed is the text true, not a boolean.
        assertTrue(open(new Intent().putExtra("is_from_services", "true")) instanceof SupplementaryCardSelectionFragment);
    }

    @Test
    public void withACardItsLimitChangeOpens() {
        Fragment fragment = open(new Intent().putExtra("is_from_services", "false")
                .putExtra(SupplementaryCardLimitChangeActivity.CARD, new Card("7", "4111")));
        assertTrue(fragment instanceof SupplementaryCardLimitChangeFragment);
        // Card id 7, sent under the activity's CARD key, is expected in the fragment arguments
        // under the key CARD.
        assertEquals("7", ((Card) fragment.requireArguments().getParcelable("CARD")).getCardId());
    }
}

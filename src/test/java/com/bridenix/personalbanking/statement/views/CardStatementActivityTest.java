/*
 * Covers two statement screens: the card statement host, whose start destination depends on the
 * is_from_services extra, and the download statement screen, which hands its product to a
 * StatementListFragment. Each activity is built from an intent carrying the extras, and the
 * assertions read back the navigation destination, the toolbar title and the values the activity
 * or fragment exposes.
 */
package com.bridenix.personalbanking.statement.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.models.customer.Card;

@RunWith(RobolectricTestRunner.class)
public class CardStatementActivityTest {

    @org.junit.Before
    public void initPrefs() {
        com.bridenix.personalbanking.common.helpers.FABSharedPref.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void fromServicesItOpensTheCardServicesWithTheCardFromTheIntent() {
        // is_from_services set to true sends the host to the card service options. carddetails and
        // product_type are read back through getCardNumber and getCardName, and product_details
        // carries a whole Card object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardStatementActivity.class)
                .putExtra("is_from_services", true).putExtra("carddetails", "C-1").putExtra("product_type", "Titanium")
                .putExtra("product_details", new Card("C-1", "4111"));
        CardStatementActivity activity = Robolectric.buildActivity(CardStatementActivity.class, intent).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        assertEquals(R.id.cardServiceOptionFragment, nav.getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.fab_services), ((Toolbar) activity.findViewById(R.id.fabToolbar)).getTitle().toString());
        assertEquals("C-1", activity.getCardNumber());
        assertEquals("Titanium", activity.getCardName());
        // The number 4111 comes from the Card object, not from the carddetails extra C-1, which
        // shows the two values are kept apart.
        assertEquals("4111", activity.getProductDetails().getCardNumber());

        // Built without extras, the same activity starts on the card detail fragment instead.
        CardStatementActivity detail = Robolectric.buildActivity(CardStatementActivity.class).setup().get();
        assertEquals(R.id.cardDetailFragment, ((NavHostFragment) detail.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().getCurrentDestination().getId());
    }

    @Test
    public void downloadStatementHandsTheProductToItsList() {
        Card card = new Card("C-2", "5500");
        // Uses the activity's own PRODUCT_TYPE and PRODUCT_DETAILS key constants, so the test
        // stays in step if a key is renamed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadStatementActivity.class)
                .putExtra(DownloadStatementActivity.PRODUCT_TYPE, "CARD").putExtra(DownloadStatementActivity.PRODUCT_DETAILS, card);
        DownloadStatementActivity activity = Robolectric.buildActivity(DownloadStatementActivity.class, intent).setup().get();
        StatementListFragment list = (StatementListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("CARD", list.getProductType());
        // getProduct needs a cast back to Card before the number can be read.
        assertEquals("5500", ((Card) list.getProduct()).getCardNumber());
        // This screen uses the same toolbar_content toolbar and stay_tuned_title title as the
        // fingerprint screen.
        assertEquals(activity.getString(R.string.stay_tuned_title), ((Toolbar) activity.findViewById(R.id.toolbar_content)).getTitle().toString());
    }
}

/*
 * Builds OffersDashboardActivity with and without an offer_details extra. Without it, the screen
 * is expected to show the shopping-offers title and put OffersDashboardFragment in its content
 * container. With an Offer, it is expected to start ShopSmartOfferDetailsActivity and finish at
 * once.
 */
package com.bridenix.personalbanking.faboffers.v2.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.Offer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OffersDashboardActivityTest {

    /**
     * Runs before each test, so the preferences helper is initialised before every activity build.
     */
    @Before
    public void prefs() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
    }

    /**
     * setClass fills in the component on the caller's intent, so each test can add extras to a
     * bare Intent and pass it in.
     */
    private OffersDashboardActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), OffersDashboardActivity.class);
        return Robolectric.buildActivity(OffersDashboardActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheShoppingOffers() {
        OffersDashboardActivity activity = open(new Intent());
        Toolbar toolbar = activity.findViewById(R.id.toolbar_recent_transaction);
        assertEquals(activity.getString(R.string.title_shopping_offers), toolbar.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof OffersDashboardFragment);
    }

    @Test
    public void anOfferItWasOpenedForGoesToItsDetails() {
        // An empty Offer is enough, because only the destination and the finish are checked.
        OffersDashboardActivity activity = open(new Intent().putExtra("offer_details", new Offer()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopSmartOfferDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

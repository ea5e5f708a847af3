/*
 * Builds FabOfferDetailsActivity with an empty Offer and checks that the OfferDetailsFragment in
 * its content container received it as the offer_details argument.
 */
package com.bridenix.personalbanking.faboffers.views;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.Offer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FabOfferDetailsActivityTest {

    @Test
    public void showsTheOfferItWasOpenedFor() {
        // The preferences helper is initialised before the activity is built.
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FabOfferDetailsActivity.class)
                .putExtra("offer_details", new Offer());
        FabOfferDetailsActivity activity = Robolectric.buildActivity(FabOfferDetailsActivity.class, intent).setup().get();
        // The cast fails the test with a ClassCastException if a different fragment sits in
        // R.id.content.
        OfferDetailsFragment details = (OfferDetailsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertNotNull(details.requireArguments().getParcelable("offer_details"));
    }
}

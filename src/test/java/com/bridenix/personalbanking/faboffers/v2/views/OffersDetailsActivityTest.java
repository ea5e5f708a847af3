/*
 * Checks that OffersDetailsActivity shows the offer from offer_details in an
 * OffersDetailsBottomSheetDialog found by the tag OffersDetailsBottomSheetDialog. Dismissing the
 * sheet must finish the activity. The looper is idled after the build and again after dismiss,
 * because fragment transactions and dismissal run as posted main-thread work.
 */
package com.bridenix.personalbanking.faboffers.v2.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.bridenix.personalbanking.models.Offer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OffersDetailsActivityTest {

    @Test
    public void showsTheOfferInASheetAndClosesWithIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffersDetailsActivity.class)
                .putExtra("offer_details", new Offer()).putExtra("animateBottomToTop", true);
        OffersDetailsActivity activity = Robolectric.buildActivity(OffersDetailsActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        OffersDetailsBottomSheetDialog sheet = (OffersDetailsBottomSheetDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("OffersDetailsBottomSheetDialog");
        // The activity stays open while the sheet shows; this is the baseline for the finish
        // checked after dismissal.
        assertTrue(sheet.getDialog().isShowing());
        assertFalse(activity.isFinishing());

        sheet.dismiss();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Builds ShopSmartOfferDetailsActivity with an offer and a base URL, and checks that both reach
 * ShopSmartOffersDetailsFragment as arguments under the same keys. It then presses back. The test
 * expects a shopsmart_click_back message under the Analytics log tag, read through Robolectric's
 * ShadowLog, and the activity to finish.
 */
package com.bridenix.personalbanking.faboffers.v2.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.Offer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShopSmartOfferDetailsActivityTest {

    @Test
    public void showsTheOfferAndLogsTheBackPress() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSmartOfferDetailsActivity.class)
                .putExtra("offer_details", new Offer())
                .putExtra("shopsmart_base_url", "http://127.0.0.1/shopsmart");
        ShopSmartOfferDetailsActivity activity =
                Robolectric.buildActivity(ShopSmartOfferDetailsActivity.class, intent).setup().get();

        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(details instanceof ShopSmartOffersDetailsFragment);
        assertNotNull(details.requireArguments().getParcelable("offer_details"));
        assertEquals("http://127.0.0.1/shopsmart", details.requireArguments().getString("shopsmart_base_url"));

        activity.onBackPressed();
        // ShadowLog keeps messages per tag, so the event is found by exact match among the
        // Analytics entries.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.equals("shopsmart_click_back")));
        assertTrue(activity.isFinishing());
    }
}

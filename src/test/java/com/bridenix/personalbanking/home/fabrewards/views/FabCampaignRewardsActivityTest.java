/*
 * Runs FabCampaignRewardsActivity against the BankServerRule back end, opening it with a
 * notification id extra. One test seeds a campaign and waits for the vendor URL to load. It then
 * taps the shop-now button and the dialog that follows to reach a browser Intent. The other test
 * opens an id the server was never given and waits for the screen to finish.
 * CommonDataApiStoreTest.await polls a condition because the data arrives after setup returns.
 */
package com.bridenix.personalbanking.home.fabrewards.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FabCampaignRewardsActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    private FabCampaignRewardsActivity open(String notificationId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FabCampaignRewardsActivity.class)
                .putExtra("notification.notificationId", notificationId);
        return Robolectric.buildActivity(FabCampaignRewardsActivity.class, intent).setup().get();
    }

    @Test
    public void shopNowOpensTheCampaignsVendorPageAfterAsking() throws Exception {
        backEnd.server.putRewardsCampaign("N1", "https://shop.example/campaign");
        FabCampaignRewardsActivity activity = open("N1");
        // The vendor URL being set is the signal that the campaign finished loading, so the list
        // below is only checked after it.
        CommonDataApiStoreTest.await(() -> activity.getVendorUrl() != null);
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_rewards_points_information)).getAdapter().getItemCount());

        activity.findViewById(R.id.button_redirect_fab_rewards_fab).performClick();
        // The click first shows a dialog fragment instead of leaving the app. Only that dialog's
        // open-browser button starts the view Intent.
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        sheet.getDialog().findViewById(R.id.pb_button_open_browser).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/campaign", browser.getDataString());
        // Opening the vendor page leaves the rewards screen running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCampaignTheBackEndDoesNotKnowClosesTheScreen() throws Exception {
        // N2 was never put on the server, so the campaign lookup fails and the activity finishes
        // itself.
        FabCampaignRewardsActivity activity = open("N2");
        CommonDataApiStoreTest.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}

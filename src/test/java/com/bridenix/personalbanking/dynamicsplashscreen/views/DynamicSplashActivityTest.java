/*
 * Opens DynamicSplashActivity for an offer id, with fixed media source and campaign code extras,
 * against campaign content seeded per offer id, and checks three outcomes. A template_5 offer is
 * expected to open its actionLink through an ACTION_VIEW intent and finish. A template_1 offer
 * shows a pop-up whose primary button starts the registration home screen with a rewritten link
 * and the campaign details. An empty offers list shows the expired-offer alert.
 */
package com.bridenix.personalbanking.dynamicsplashscreen.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.Router;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicSplashActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    /**
     * Only the offer id varies; the campaign code C1 set here is the value the second case expects
     * to see forwarded.
     */
    private DynamicSplashActivity open(String offerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicSplashActivity.class)
                .putExtra("DYNAMIC_OFFER_ID", offerId).putExtra("mediaSource", "sms").putExtra("campaignCode", "C1");
        return Robolectric.buildActivity(DynamicSplashActivity.class, intent).setup().get();
    }

    @Test
    public void anOfferWithoutTemplateOpensItsWebLinkAndCloses() throws Exception {
        // Content is keyed by the offer id in the intent, so only OFFER_1 sees this entry.
        backEnd.server.putCampaignContent("OFFER_1",
                "{\"offers\":[{\"contentTemplate\":\"template_5\",\"actionLink\":\"https://offers.test/o1\"}]}");
        DynamicSplashActivity activity = open("OFFER_1");
        // Waiting for finish also covers the link intent, which the test then expects to have been
        // started.
        CommonDataApiStoreTest.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://offers.test/o1", next.getDataString());
    }

    @Test
    public void aTemplatedOfferShowsItsPopupWhoseButtonFollowsTheNewCustomerLink() throws Exception {
        backEnd.server.putCampaignContent("OFFER_2", "{\"offers\":[{\"contentTemplate\":\"template_1\",\"title\":\"Card offer\","
                + "\"primaryButtonText\":\"Apply\",\"actionLink\":\"fabmb://card-initiate\",\"businessUnit\":\"CARDS\"}]}");
        DynamicSplashActivity activity = open("OFFER_2");
        // The pop-up reference appears once the content arrives; idling then lets the fragment
        // build its view, since requireView throws while the view is null.
        CommonDataApiStoreTest.await(() -> activity.getDynamiOfferInAppPopUp() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View popUp = activity.getDynamiOfferInAppPopUp().requireView();
        assertEquals("Card offer", ((TextView) popUp.findViewById(R.id.dynamic_offer_title)).getText().toString());
        popUp.findViewById(R.id.dynamic_offer_primary).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Router.REGISTRATION_HOME.getActivityClassName(), next.getComponent().getClassName());
        assertEquals("fabmb://ntb-cc-initiate", next.getStringExtra("notificationURL"));
        assertEquals("C1", next.getStringExtra("campaignCode"));
        // businessUnit comes from the offer, while campaignCode comes from the intent extras set
        // in open.
        assertEquals("CARDS", next.getStringExtra("businessUnit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOfferWithNoOffersLeftIsShownAsExpired() throws Exception {
        backEnd.server.putCampaignContent("OFFER_3", "{\"offers\":[]}");
        DynamicSplashActivity activity = open("OFFER_3");
        // The alert is found by its TAG constant; waiting for it and then idling lets its view
        // exist for the message check.
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag(CustomAlertDialogWithIcon.TAG) != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CustomAlertDialogWithIcon alert = (CustomAlertDialogWithIcon) activity.getSupportFragmentManager()
                .findFragmentByTag(CustomAlertDialogWithIcon.TAG);
        assertEquals(activity.getString(R.string.expired_offer_message),
                ((TextView) alert.requireView().findViewById(R.id.tv_alert_message)).getText().toString());
    }
}

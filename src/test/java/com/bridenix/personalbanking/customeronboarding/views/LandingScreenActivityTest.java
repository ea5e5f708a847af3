/*
 * Opens LandingScreenActivity in its conventional and Islamic forms and checks the promo text each
 * one shows and what the onboarding button does. If the static data is not yet cached, the test
 * expects the tap to fetch it from the back end and start OnBoardingActivity afterwards. If it is
 * already cached under static_data, the start is expected at once. In both cases the Islamic flag
 * from the intent is expected on the next screen.
 */
package com.bridenix.personalbanking.customeronboarding.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingScreenActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    /**
     * setup runs the full start-up lifecycle; the isFABIslamic extra selects both the promo text
     * and the flag forwarded on the tap.
     */
    private LandingScreenActivity open(boolean islamic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingScreenActivity.class)
                .putExtra("isFABIslamic", islamic);
        return Robolectric.buildActivity(LandingScreenActivity.class, intent).setup().get();
    }

    @Test
    public void applyLoadsTheProductsThenStartsOnboarding() throws Exception {
        // Seeded before the activity opens, so the data the tap requests is already on the server.
        backEnd.server.putStaticData("LEAD_PRODUCT_GROUP", "[{\"code\":\"CASA\"}]");
        LandingScreenActivity activity = open(false);
        assertEquals(activity.getString(R.string.onboarding_landing_desc_title),
                ((TextView) activity.findViewById(R.id.pb_id_promo_description)).getText().toString());
        activity.findViewById(R.id.onboarding_button).performClick();
        // The start waits on the fetch, so the test waits for it; peek leaves the intent in place
        // for getNextStartedActivity to take.
        CommonDataApiStoreTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // The default of true means the assertion passes only if false was actually forwarded.
        assertFalse(next.getBooleanExtra("isFABIslamic", true));
        // The fetched data is expected to be left in AppCache, the same key the Islamic case
        // pre-fills to skip the fetch.
        assertNotNull(AppCache.getValueOfAppCache("static_data"));
    }

    @Test
    public void theIslamicFlowStartsAtOnceWhenTheDataIsHeld() {
        // An empty map is enough; the test expects its presence alone to make the tap start the
        // next screen, which is why this case has no await.
        AppCache.addToAppCache("static_data", new java.util.HashMap<>());
        LandingScreenActivity activity = open(true);
        assertEquals(activity.getString(R.string.onboarding_islamic_landing_desc_title),
                ((TextView) activity.findViewById(R.id.pb_id_promo_description)).getText().toString());
        activity.findViewById(R.id.onboarding_button).performClick();
        // The default of false means the assertion passes only if true was actually forwarded.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isFABIslamic", false));
    }
}

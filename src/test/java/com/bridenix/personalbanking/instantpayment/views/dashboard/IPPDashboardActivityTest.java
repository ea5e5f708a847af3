/*
 * Exercises the instant-payment dashboard against a test back end supplied by BankServerRule. The
 * screen's nav host must pass the intent extras to its start destination. The guide item in the
 * options menu is visible only in the test that first seeds educational content for the screen's
 * type. Tapping the guide ends in a started educational-contents screen and a cache entry that has
 * grown, so the test seeds the cache and the server, opens the screen, builds the menu by hand and
 * waits for the start.
 */
package com.bridenix.personalbanking.instantpayment.views.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.models.whatsnew.response.Content;
import com.bridenix.personalbanking.models.whatsnew.response.ContentsResponse;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IPPDashboardActivityTest {
    /**
     * The rule provides the test server for each test; backEnd.server is where responses are
     * registered before the screen asks for them.
     */
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    /** The options menu, as the platform makes it when the panel opens. */
    private static Menu optionsMenu(IPPDashboardActivity activity) {
        // The menu is built by hand and passed to onCreateOptionsMenu instead of opening the
        // options panel, so it shows exactly what the activity inflates and marks visible.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private IPPDashboardActivity open() {
        // The extra value 2 is read back later from the start destination's arguments, which shows
        // that the nav host forwards the intent extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPPDashboardActivity.class)
                .putExtra("ipp_inward_rtp_data", 2);
        return Robolectric.buildActivity(IPPDashboardActivity.class, intent).setup().get();
    }

    @Test
    public void theGuideLoadsTheEducationalContentThenOpensIt() throws Exception {
        ContentsResponse cached = new ContentsResponse();
        cached.setContents(java.util.Collections.singletonList(new Content()));
        // One Content is seeded under the content key plus the type; the other test, which has no
        // seed, sees the guide hidden.
        AppCache.addToAppCache(CommonUtils.EDUCATIONAL_CONTENT_KEY + "AANI", cached);
        // Two responses are registered for the same type; the final count of 2 in the cached entry
        // depends on this setup together with the one seeded item.
        backEnd.server.putEducationalContent("AANI", "{}");
        backEnd.server.putEducationalContent("AANI", "{}");
        IPPDashboardActivity activity = open();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ipp_nav_host_container);
        assertEquals(2, host.getChildFragmentManager().getPrimaryNavigationFragment().requireArguments().getInt("ipp_inward_rtp_data"));
        Menu menu = optionsMenu(activity);
        assertTrue(menu.findItem(R.id.action_guide).isVisible());

        // The guide is an action view, so its click listener is on getActionView rather than on
        // the menu item itself.
        menu.findItem(R.id.action_guide).getActionView().performClick();
        // The start does not follow the click at once, so await polls until an intent is queued;
        // peek leaves it there for getNextStartedActivity to take.
        CommonDataApiStoreTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bridenix.personalbanking.flutter.personalbanking.EducationalContentsSdkActivity", next.getComponent().getClassName());
        assertEquals("AANI", next.getExtras().getString("type"));
        // The cached entry for the type, which was seeded with one item, now holds two.
        assertEquals(2, CommonUtils.getEducationalContains("AANI").getContents().size());
    }

    @Test
    public void withoutEducationalContentThereIsNoGuide() {
        // With nothing cached for the type, the same menu building leaves the guide hidden.
        assertFalse(optionsMenu(open()).findItem(R.id.action_guide).isVisible());
    }
}

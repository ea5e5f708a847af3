/*
 * Covers the screen shown when the device limit is reached. Opening it with a customer number
 * makes it report that number to the back end. Its retry button then chooses the next step: with
 * the app state saved as activated it starts the login screen, and with a redirect URI cached
 * under AANI_REDIRECT_URI it starts an intent to that URI and finishes.
 */
package com.bridenix.personalbanking.registration.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.instantpayment.utils.AaniUtilsKt;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.stores.BankServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxLimitReachedActivityTest {
    /**
     * The rule's server records each device-limit notification, which is how the report made on
     * opening is observed.
     */
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    private MaxLimitReachedActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaxLimitReachedActivity.class)
                .putExtra("CUSTOMER_NUMBER", "C-42");
        return Robolectric.buildActivity(MaxLimitReachedActivity.class, intent).setup().get();
    }

    @Test
    public void tellsTheBankAndRetrySendsARegisteredDeviceToLogin() throws Exception {
        // The activated app state is what makes retry lead to the login screen in this test.
        FABSharedPref.saveString(FABSharedPref.KEY_APP_STATE, "ACTIVATED");
        MaxLimitReachedActivity activity = open();
        // The notification is sent asynchronously after setup, so the test polls until the server
        // holds one before reading the first entry.
        CommonDataApiStoreTest.await(() -> !backEnd.server.getDeviceLimitNotifications().isEmpty());
        assertEquals("C-42", backEnd.server.getDeviceLimitNotifications().get(0));

        activity.findViewById(R.id.scan_eid_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bridenix.personalbanking.dsk.views.LoginCustomerActivity", next.getComponent().getClassName());
    }

    @Test
    public void openedByTheAaniAppRetryGoesBackThere() throws Exception {
        // The redirect URI is cached before the screen opens; retry then starts an intent whose
        // data string is exactly that URI and finishes the activity.
        AppCache.INSTANCE.addToAppCache(AaniUtilsKt.AANI_REDIRECT_URI, "aani://return");
        MaxLimitReachedActivity activity = open();
        activity.findViewById(R.id.scan_eid_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("aani://return", next.getDataString());
        assertTrue(activity.isFinishing());
    }
}

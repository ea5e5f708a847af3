/*
 * Builds OpenTermDepositActivity with an account number extra. It checks that the master fragment
 * takes that account as the funding source, and what the activity reports for the cooling-off flag
 * and for a deeplink start. Before each test, preferences are initialised, AppCache is cleared and
 * a current location is set, ahead of building the activity.
 */
package com.bridenix.personalbanking.home.opentermdeposit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.home.response.UserPreferenceSettingResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenTermDepositActivityTest {

    @Before
    public void start() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        AppCache.clear();
        AppCache.INSTANCE.setmUserCurrentLocation(new Location("test"));
    }

    private OpenTermDepositActivity open(Intent intent) {
        // setClass replaces any component the caller's Intent had, so callers pass only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), OpenTermDepositActivity.class);
        return Robolectric.buildActivity(OpenTermDepositActivity.class, intent).setup().get();
    }

    @Test
    public void fundsTheDepositFromTheAccountItWasOpenedFrom() {
        UserPreferenceSettingResponse settings = new UserPreferenceSettingResponse();
        // The cached setting's flag is true, and the activity's isCoolingOffPeriodFlagDisabled is
        // expected to return true for it.
        settings.setCoolingOffPeriodEnableDisableFlag(true);
        AppCache.addToAppCache("user_settings_data", settings);
        OpenTermDepositActivity activity = open(new Intent().putExtra(OpenTermDepositActivity.ACCOUNT_NUMBER, "1001"));
        OpenTermDepositMasterFragment master = (OpenTermDepositMasterFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("1001", master.getSourceAccountNumber());
        assertTrue(activity.isCoolingOffPeriodFlagDisabled());
        // A plain start with only an account number is not a deeplink journey.
        assertEquals(false, activity.isDeeplinkJourney());
    }
}

/*
 * Checks that two screens build their content: each activity is created with setup(), its fragment
 * manager is asked for the fragment in R.id.content, and its toolbar's title is compared with a
 * string resource. Shared preferences are initialised first so they are ready before any activity
 * is built.
 */
package com.bridenix.personalbanking.settings.fingerprint.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.payments.views.SetupUtilityBillFragment;
import com.bridenix.personalbanking.payments.views.UtilityBeneficiaryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens that show one fragment under their toolbar. */
@RunWith(RobolectricTestRunner.class)
public class FingerPrintActivityTest {

    /**
     * Runs before each test so FABSharedPref has the application context before the activity is
     * created.
     */
    @org.junit.Before
    public void initPrefs() {
        com.bridenix.personalbanking.common.helpers.FABSharedPref.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void fingerprintAndUtilityBillerScreensShowTheirFragment() {
        // By the time setup() returns, the activity has been created, started and resumed, which
        // is when the assertions below expect its fragment to be in place.
        FingerPrintActivity fp = Robolectric.buildActivity(FingerPrintActivity.class).setup().get();
        assertTrue(fp.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FPActivateDeactivateFragment);
        assertEquals(fp.getString(R.string.stay_tuned_title), ((Toolbar) fp.findViewById(R.id.toolbar_content)).getTitle().toString());

        // The utility biller list uses a different toolbar id from the fingerprint screen, so each
        // toolbar is looked up with its own id.
        UtilityBeneficiaryListActivity utility = Robolectric.buildActivity(UtilityBeneficiaryListActivity.class).setup().get();
        assertTrue(utility.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SetupUtilityBillFragment);
        assertEquals(utility.getString(R.string.utility_biller),
                ((Toolbar) utility.findViewById(R.id.manage_reference_toolbar)).getTitle().toString());
    }
}

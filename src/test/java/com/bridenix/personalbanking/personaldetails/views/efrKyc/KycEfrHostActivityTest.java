/*
 * Builds the EFR KYC host with a source extra and checks that its navigation graph starts at step
 * one. It also checks that the host's extras reach that step as its arguments and that the toolbar
 * carries the personal details app bar title. Finally it checks that restyling the toolbar with -1
 * in the icon slot leaves no navigation icon.
 */
package com.bridenix.personalbanking.personaldetails.views.efrKyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KycEfrHostActivityTest {

    @Test
    public void startsAtStepOneWithItsExtrasAndRestylesTheToolbar() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KycEfrHostActivity.class)
                .putExtra("source", "profile");
        KycEfrHostActivity activity = Robolectric.buildActivity(KycEfrHostActivity.class, intent).setup().get();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.kyc_nav_host);
        assertEquals(R.id.kycStepOneEfrFragment, host.getNavController().getCurrentDestination().getId());
        // The step fragment is the nav host's primary navigation fragment, so it is read from the
        // host's child fragment manager rather than the activity's.
        KycStepOneEfrFragment step = (KycStepOneEfrFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The "source" extra arriving unchanged shows that the intent extras become the start
        // destination's arguments.
        assertEquals("profile", step.requireArguments().getString("source"));
        assertEquals(activity.getString(R.string.personal_details_appbar_title), activity.toolbar.getTitle().toString());

        activity.changeToolbarStyle(R.color.supportError, -1, R.color.statusBarColor);
        assertNull(activity.toolbar.getNavigationIcon());
    }
}

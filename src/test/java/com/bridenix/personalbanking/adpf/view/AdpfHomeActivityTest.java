/*
 * Builds the home screen of the flow and checks its title, that the navigation host starts on
 * adding a beneficiary, and that back from there finishes the activity.
 */
package com.bridenix.personalbanking.adpf.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.adpf.view.beneficiary.AdpfAddBeneficiaryFragment;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdpfHomeActivityTest {

    @Test
    public void startsAtAddingABeneficiaryWhereBackClosesTheTask() {
        // FABSharedPref is set up with the test application before the activity is created.
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        AdpfHomeActivity activity = Robolectric.buildActivity(AdpfHomeActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.adpf_landing_header), toolbar.getTitle().toString());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The first child of the host's fragment manager is the start destination.
        assertTrue(host.getChildFragmentManager().getFragments().get(0) instanceof AdpfAddBeneficiaryFragment);

        // With nothing above the start destination, back is expected to finish the activity rather
        // than pop a fragment.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

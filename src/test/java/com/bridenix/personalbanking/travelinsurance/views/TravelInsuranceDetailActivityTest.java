/*
 * Builds TravelInsuranceDetailActivity and checks that its nav host starts at the detail fragment.
 * setFlowProgress passes its value to the progress view, so 50 in reads back as 50. A back press
 * on the first step leaves the activity running.
 */
package com.bridenix.personalbanking.travelinsurance.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TravelInsuranceDetailActivityTest {

    @Test
    public void itOpensItsDetailsGraphAndDrivesItsProgress() {
        TravelInsuranceDetailActivity activity = Robolectric.buildActivity(TravelInsuranceDetailActivity.class).setup().get();
        assertEquals(R.id.travelInsuranceDetailFragment, ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.travel_insurance_detail_nav_host)).getNavController().getCurrentDestination().getId());
        // The value reaches the bar unscaled, so the same number is read back.
        activity.setFlowProgress(50);
        assertEquals(50, activity.getProgressView().getProgress());
        // Its first step does not take back presses, so back stays on the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}

/*
 * Builds the payments screen with a fineNumber extra and checks that the title is set and that the
 * extra reaches the navigation graph's start fragment as an argument. It also checks how the
 * progress bar and back arrow respond.
 */
package com.bridenix.personalbanking.adpf.view.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdpfPaymentsActivityTest {

    @Test
    public void bindsItsLayoutAndHandsItsExtrasToTheFlow() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdpfPaymentsActivity.class)
                .putExtra("fineNumber", "F-77");
        AdpfPaymentsActivity activity = Robolectric.buildActivity(AdpfPaymentsActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.str_payments), toolbar.getTitle().toString());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_adpf_payments);
        // The nav host's primary navigation fragment is the start destination, whose arguments
        // come from the activity's extras.
        AdpfPaymentsFragment start = (AdpfPaymentsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("F-77", start.requireArguments().getString("fineNumber"));

        ProgressBar progress = activity.findViewById(R.id.screen_progressbar);
        // Hiding the bar first shows that setFlowProgress brings a gone bar back to visible.
        activity.hideProgressView();
        assertEquals(View.GONE, progress.getVisibility());
        activity.setFlowProgress(40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        activity.showToolbarBackArrow(false);
        assertNull(toolbar.getNavigationIcon());
    }
}

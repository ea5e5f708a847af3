/*
 * Builds the self-beneficiary screen with a SELF type extra and checks the title and the type read
 * back. It then drives the progress bar and back arrow through the activity's methods.
 */
package com.bridenix.personalbanking.adpf.view.beneficiary.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdpfSelfBeneficiaryActivityTest {

    @Test
    public void opensWithItsProgressShownAndTracksTheStep() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdpfSelfBeneficiaryActivity.class)
                .putExtra("BENEFICIARY_TYPE", "SELF");
        AdpfSelfBeneficiaryActivity activity =
                Robolectric.buildActivity(AdpfSelfBeneficiaryActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.str_modify_subscription), toolbar.getTitle().toString());
        assertEquals("SELF", activity.getBenefType());
        ProgressBar progress = activity.findViewById(R.id.screen_progressbar);
        // The bar is expected to be visible right after setup, before any step value has been set.
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The value is taken as given, so 30 becomes the bar's progress.
        activity.setFlowProgress(30);
        assertEquals(30, progress.getProgress());
        activity.hideProgressView();
        assertEquals(View.GONE, progress.getVisibility());
        // Passing false leaves the toolbar with no navigation icon.
        activity.showToolbarBackArrow(false);
        assertNull(toolbar.getNavigationIcon());
    }
}

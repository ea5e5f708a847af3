/*
 * Builds the other-beneficiary screen with a BENEFICIARY_TYPE extra. It checks the title and that
 * the type is read back from the intent, then how the step progress bar and back arrow respond to
 * the activity's own methods.
 */
package com.bridenix.personalbanking.adpf.view.beneficiary.others;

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
public class AdpfAddOtherBeneficiaryActivityTest {

    @Test
    public void showsTheStepReachedAndTheBeneficiaryType() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdpfAddOtherBeneficiaryActivity.class)
                .putExtra("BENEFICIARY_TYPE", "OTHERS");
        AdpfAddOtherBeneficiaryActivity activity =
                Robolectric.buildActivity(AdpfAddOtherBeneficiaryActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.adpf_address_details), toolbar.getTitle().toString());
        assertEquals("OTHERS", activity.getBenefType());

        ProgressBar progress = activity.findViewById(R.id.screen_progressbar);
        // Setting a step value both fills the bar to it and makes the bar visible.
        activity.setFlowProgress(40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Hiding takes the bar out of the layout (GONE), not just out of sight.
        activity.hideProgressView();
        assertEquals(View.GONE, progress.getVisibility());
        // Passing false removes the toolbar's navigation icon.
        activity.showToolbarBackArrow(false);
        assertNull(toolbar.getNavigationIcon());
    }
}

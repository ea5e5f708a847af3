/*
 * Builds the ID update screen and checks that it opens on the KYC document upload fragment with
 * its title. It then checks that setToolbarText switches the title to the scanner string and that
 * a step value fills and shows the progress bar.
 */
package com.bridenix.personalbanking.adpf.view.beneficiary.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.personaldetails.views.KYCDocumentUploadMasterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdpfUpdateEmiratesIdActivityTest {

    @Test
    public void opensTheUploadAndShowsItsProgress() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        // No extras are needed, since the intent only names the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdpfUpdateEmiratesIdActivity.class);
        AdpfUpdateEmiratesIdActivity activity =
                Robolectric.buildActivity(AdpfUpdateEmiratesIdActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.str_emirates_id_expired), toolbar.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof KYCDocumentUploadMasterFragment);

        // The title changes from the expired-ID string to the scanner string.
        activity.setToolbarText();
        assertEquals(activity.getString(R.string.uaeIDScanner), toolbar.getTitle().toString());
        ProgressBar progress = activity.findViewById(R.id.screen_progressbar);
        // The bar takes the value 60 and is shown.
        activity.setFlowProgress(60);
        assertEquals(60, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }
}

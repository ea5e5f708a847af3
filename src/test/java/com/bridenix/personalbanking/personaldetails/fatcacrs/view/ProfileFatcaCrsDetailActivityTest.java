/*
 * Opens the FATCA/CRS profile update screen and checks its toolbar title and visible info item. It
 * checks that getFatcaCrs returns the same object that the profile wrapper holds, and that the
 * info item opens the tax-declaration bottom sheet. Finally, updateProgressBar with the full
 * stepper state must fill the header's progress bar to 100.
 */
package com.bridenix.personalbanking.personaldetails.fatcacrs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileFatcaCrsDetailActivityTest {

    @Test
    public void itsQuestionIconOpensTheTaxDeclarationSheetAndStepsMoveTheHeader() {
        // The shared-preference helper is initialised before setup(), which creates the screen in
        // one call.
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileFatcaCrsDetailActivity.class);
        ProfileFatcaCrsDetailActivity activity =
                Robolectric.buildActivity(ProfileFatcaCrsDetailActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_view);
        assertEquals("Update FATCA/CRS", toolbar.getTitle().toString());
        assertTrue(toolbar.getMenu().findItem(R.id.menuInfo).isVisible());
        // assertSame checks identity, so the activity and its profile wrapper must share one
        // instance and edits through either are seen by both.
        assertSame(activity.getProfilefatcaCrs().getFatcaCrs(), activity.getFatcaCrs());

        toolbar.getMenu().performIdentifierAction(R.id.menuInfo, 0);
        // The bottom sheet is added by a fragment transaction on the main looper, so the queue is
        // drained before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FatcaTaxDeclaration")
                instanceof FatcaTaxDeclarationBottomSheet);

        // FULL_STATE must map to a progress of 100 on the header's bar.
        activity.updateProgressBar(FabInternationalProgressTopLayout.STEPPER_STATE.FULL_STATE);
        FabInternationalProgressTopLayout header = activity.findViewById(R.id.internationalProgressView);
        assertEquals(100, header.getProgressBar().getProgress());
    }
}

/*
 * Builds the account closure screen and drives its step header directly. The toolbar shows the
 * closure title, FULL_STATE fills the header's progress bar to 100, and hiding the bar hides the
 * whole header layout. Preferences are initialised before the build.
 */
package com.bridenix.personalbanking.services.accountclosure.views;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar;
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountClosureActivityTest {

    @Test
    public void itDrivesItsStepHeader() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        AccountClosureActivity activity = Robolectric.buildActivity(AccountClosureActivity.class).setup().get();
        CenteredTitleToolbar toolbar = activity.findViewById(R.id.custom_toolbar);
        assertEquals(activity.getString(R.string.account_closure_toolbar_title), toolbar.getTitle().toString());

        FabNewProgressTopLayout header = activity.findViewById(R.id.fab_progress_top_layout);
        activity.updateProgressBar(FabNewProgressTopLayout.STEPPER_STATE.FULL_STATE);
        // FULL_STATE maps to a progress of 100 on the header's own bar.
        assertEquals(100, header.getProgressBar().getProgress());
        activity.hideProgressBar();
        // hideProgressBar sets the whole header layout to GONE, not just its bar.
        assertEquals(View.GONE, header.getVisibility());
    }
}

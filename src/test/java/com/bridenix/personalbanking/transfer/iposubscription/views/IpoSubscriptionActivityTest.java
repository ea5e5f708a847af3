/*
 * Opens IpoSubscriptionActivity under Robolectric and checks its toolbar title and its
 * FabNewProgressTopLayout step header. Calling updateProgressBar with null leaves the bar at 0,
 * and hideProgressBar sets the header to GONE. FABSharedPref is initialised with the application
 * before the activity is built.
 */
package com.bridenix.personalbanking.transfer.iposubscription.views;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IpoSubscriptionActivityTest {

    @Test
    public void itOpensWithItsTitleAndHidesItsStepHeader() {
        // Keep this call ahead of buildActivity, because the helper is set up before the activity
        // exists.
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        IpoSubscriptionActivity activity = Robolectric.buildActivity(IpoSubscriptionActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.ipo_apply_title), toolbar.getTitle().toString());
        FabNewProgressTopLayout header = activity.findViewById(R.id.fabProgressNewLayout);
        // A null argument is accepted without throwing and leaves the bar's progress at 0.
        activity.updateProgressBar(null);
        assertEquals(0, header.getProgressBar().getProgress());
        activity.hideProgressBar();
        assertEquals(View.GONE, header.getVisibility());
    }
}

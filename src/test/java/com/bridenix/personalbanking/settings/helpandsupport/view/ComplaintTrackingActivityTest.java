/*
 * Builds the complaint tracking screen, checks its toolbar title, and checks that clicking the
 * toolbar's navigation button finishes the activity.
 */
package com.bridenix.personalbanking.settings.helpandsupport.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTrackingActivityTest {

    @Before
    public void initPrefs() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void itShowsItsTitleAndGoesBack() {
        ComplaintTrackingActivity activity = Robolectric.buildActivity(ComplaintTrackingActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.atYourService_complaint_tracking_title), toolbar.getTitle().toString());
        // The navigation icon is an ImageButton child of the Toolbar with no id of its own, so the
        // loop clicks every ImageButton child. If there were none, isFinishing below would stay
        // false and the test would fail.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}

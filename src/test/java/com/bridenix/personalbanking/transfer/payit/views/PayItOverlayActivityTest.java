/*
 * Checks that PayItOverlayActivity opens with two tabs and the selected tab titled with
 * payit_pay_now, and that any user interaction finishes it with RESULT_OK. onUserInteraction is
 * invoked directly, as the framework does before it dispatches a touch or key event.
 */
package com.bridenix.personalbanking.transfer.payit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bridenix.personalbanking.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PayItOverlayActivityTest {

    @Test
    public void itSelectsPayNowAndAnyTouchClosesItWithOk() {
        PayItOverlayActivity activity = Robolectric.buildActivity(PayItOverlayActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.payit_overlay_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.payit_pay_now), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        activity.onUserInteraction();
        assertTrue(activity.isFinishing());
        // The shadow reports the result code that setResult stored before finish.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}

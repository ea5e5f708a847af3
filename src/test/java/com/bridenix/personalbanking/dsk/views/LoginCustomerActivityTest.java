/*
 * Builds LoginCustomerActivity and checks its toolbar and its effect on a stored staff flag. The
 * flag is written straight into the preferences file as YES before the build. It is then read back
 * through FABSharedPref and through the raw file, and both reads must give NO.
 */
package com.bridenix.personalbanking.dsk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginCustomerActivityTest {

    @Test
    public void createsItsToolbarAndResetsTheStaffFlag() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, unlike apply, so YES is stored before the activity is
        // created.
        context.getSharedPreferences(FABSharedPref.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(FABSharedPref.KEY_STAFF_ID, "YES").commit();
        LoginCustomerActivity activity = Robolectric.buildActivity(LoginCustomerActivity.class).setup().get();
        CenteredTitleToolbar toolbar = activity.findViewById(R.id.fab_toolbar);
        assertEquals(activity.getString(R.string.login_activity_title), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        // Reading through both paths checks that FABSharedPref and the raw file agree on the same
        // file and key.
        assertEquals("NO", FABSharedPref.getString(FABSharedPref.KEY_STAFF_ID));
        assertEquals("NO", context.getSharedPreferences(FABSharedPref.PREF_NAME, Context.MODE_PRIVATE)
                .getString(FABSharedPref.KEY_STAFF_ID, null));
    }
}

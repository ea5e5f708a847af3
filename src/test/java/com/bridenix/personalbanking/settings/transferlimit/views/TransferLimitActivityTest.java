/*
 * Checks that the transfer limit screen turns away minors and joint-account customers. openAs
 * writes a UserDetails with the two flags into AppCache before building the activity, so the
 * cached profile is in place when the activity is created.
 */
package com.bridenix.personalbanking.settings.transferlimit.views;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.customer.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransferLimitActivityTest {

    @Before
    public void initPrefs() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
    }

    private TransferLimitActivity openAs(boolean minor, boolean joint) {
        UserDetails details = new UserDetails();
        details.minor = minor;
        details.jointAccount = joint;
        // Set before buildActivity; the cached profile is the only input that differs between the
        // two cases.
        AppCache.setUserDetails(details);
        return Robolectric.buildActivity(TransferLimitActivity.class).setup().get();
    }

    @Test
    public void minorAndJointAccountCustomersAreSentAway() {
        TransferLimitActivity minor = openAs(true, false);
        assertTrue(minor.isFinishing());
        // A null toolbar shows that no layout containing a toolbar was set in the minor case.
        assertNull(minor.findViewById(R.id.toolbar));
        assertTrue(openAs(false, true).isFinishing());
    }
}

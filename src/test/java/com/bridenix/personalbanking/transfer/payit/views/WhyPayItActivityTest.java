/*
 * Checks that building WhyPayItActivity, after FABSharedPref is initialised, ends in a
 * LinkageError thrown from within isPayItInstalled.
 */
package com.bridenix.personalbanking.transfer.payit.views;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WhyPayItActivityTest {

    /** The sheet is built, then its install check asks the app's hidden (native) context. */
    @Test
    public void itStopsAtTheHiddenAppContext() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        LinkageError e = assertThrows(LinkageError.class, () -> Robolectric.buildActivity(WhyPayItActivity.class).setup());
        // The check matches a stack frame's method name instead of the message, so it holds
        // whatever text the error carries.
        assertTrue(java.util.Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("isPayItInstalled")));
    }
}

/*
 * Checks how the tracker screen hands off. Given an application id, it starts the tracker activity
 * with that id and journey flags, then finishes; without an id it stays open. The journey flag
 * depends on the app state saved in FABSharedPref.
 */
package com.bridenix.personalbanking.applicationstatustracker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.flutter.personalbanking.ApplicationTrackerStatusSdkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStatusTrackerActivityTest {

    private ApplicationStatusTrackerActivity open(String applicationId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationStatusTrackerActivity.class);
        // A null id leaves the extra out entirely rather than storing a null string.
        if (applicationId != null) intent.putExtra("ats_application_id", applicationId);
        return Robolectric.buildActivity(ApplicationStatusTrackerActivity.class, intent).setup().get();
    }

    @Test
    public void handsTheApplicationIdToTheTrackerAndCloses() {
        ApplicationStatusTrackerActivity activity = open("APP-42");
        // Robolectric returns the intent the activity started, or null when it started none.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplicationTrackerStatusSdkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("APP-42", started.getStringExtra("ats_application_id"));
        // With no logged-in state saved, the start counts as an Ntb journey and the session as not
        // authenticated.
        assertTrue(started.getBooleanExtra("isFromNtbJourney", false));
        assertFalse(started.getBooleanExtra("isSessionAuthenticated", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoggedInAppIsNotAnNtbJourney() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        // Saving LOGGED_IN as the app state is what turns the journey flag off.
        FABSharedPref.saveString(FABSharedPref.KEY_APP_STATE, "LOGGED_IN");
        Intent started = shadowOf(open("APP-7")).getNextStartedActivity();
        assertFalse(started.getBooleanExtra("isFromNtbJourney", true));
    }

    @Test
    public void withoutAnIdItStaysOpen() {
        ApplicationStatusTrackerActivity activity = open(null);
        // Nothing is started and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}

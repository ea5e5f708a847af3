package com.bridenix.personalbanking.instantpayment.views.enrollment;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Dagger-injected screen: its onCreate first asks the application for its injector, which only
 * the app's Application gives (FABApplication.androidInjector, a hidden native method).
 */
@RunWith(RobolectricTestRunner.class)
public class IPPEnrollmentActivityTest {

    @Test
    public void startStopsAtTheApplicationsInjector() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPPEnrollmentActivity.class)
                .putExtra("EMIRATES_ID_NUMBER", "784-1");
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(IPPEnrollmentActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("HasAndroidInjector"));
    }
}

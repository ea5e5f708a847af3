package com.bridenix.personalbanking.instantpayment.views.enrollment.initialsettings.updateprofile;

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
 * the app's Application gives (FABApplication.androidInjector, a hidden native method); under the
 * platform's Application the start stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class IPPProfileUpdateActivityTest {

    @Test
    public void startStopsAtTheApplicationsInjector() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPPProfileUpdateActivity.class);
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(IPPProfileUpdateActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("HasAndroidInjector"));
    }
}

package com.bridenix.personalbanking.coolingoff;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cooling-off host is a Dagger screen: its onCreate first asks the application for its
 * injector, which only the app's Application gives (FABApplication.androidInjector, a hidden
 * native method), so its deep-link routing and graph are not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class CoolingOffLandingActivityTest {

    @Test
    public void startStopsAtTheApplicationsInjector() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoolingOffLandingActivity.class);
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(CoolingOffLandingActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("HasAndroidInjector"));
    }
}

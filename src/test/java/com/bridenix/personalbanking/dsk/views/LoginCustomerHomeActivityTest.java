package com.bridenix.personalbanking.dsk.views;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginCustomerHomeActivityTest {
    /**
     * The screen is injected by the app's injector (FABApplication.androidInjector, a hidden native
     * method) before anything else runs; without it, its start stops there.
     */
    @Test
    public void itsStartStopsAtTheAppsHiddenInjector() {
        RuntimeException stop = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(LoginCustomerHomeActivity.class).create());
        assertTrue(stop.getMessage(), stop.getMessage().contains("HasAndroidInjector"));
    }
}

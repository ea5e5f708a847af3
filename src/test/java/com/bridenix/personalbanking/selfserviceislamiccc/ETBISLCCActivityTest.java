package com.bridenix.personalbanking.selfserviceislamiccc;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A native-shell screen, started as Android starts it: its onCreate is a hidden method of the missing csnogznemu library, so the start stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class ETBISLCCActivityTest {

    @Test
    public void startStopsAtHiddenCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ETBISLCCActivity.class);
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildActivity(ETBISLCCActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("ETBISLCCActivity.onCreate"));
    }
}

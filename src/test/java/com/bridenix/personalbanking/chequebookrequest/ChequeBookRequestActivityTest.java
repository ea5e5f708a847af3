package com.bridenix.personalbanking.chequebookrequest;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A native-shell screen, started as Android starts it: its class initializer calls the hidden $csnogznemu$COI of the missing csnogznemu library, so the start stops before any instance exists.
 */
@RunWith(RobolectricTestRunner.class)
public class ChequeBookRequestActivityTest {

    @Test
    public void startStopsAtHiddenCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChequeBookRequestActivity.class);
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildActivity(ChequeBookRequestActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("ChequeBookRequestActivity"));
    }
}

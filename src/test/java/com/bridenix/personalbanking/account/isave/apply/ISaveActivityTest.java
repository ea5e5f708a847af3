package com.bridenix.personalbanking.account.isave.apply;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A native-shell feature screen, started as Android starts it: its onCreate is a hidden method of
 * the missing csnogznemu library, so the start stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class ISaveActivityTest {

    @Test
    public void startStopsAtItsHiddenOnCreate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ISaveActivity.class);
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildActivity(ISaveActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("ISaveActivity.onCreate"));
    }
}

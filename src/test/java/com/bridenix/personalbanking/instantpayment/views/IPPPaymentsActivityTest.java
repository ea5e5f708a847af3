package com.bridenix.personalbanking.instantpayment.views;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridenix.personalbanking.instantpayment.utils.IPPType;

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
public class IPPPaymentsActivityTest {

    @Test
    public void startStopsAtTheApplicationsInjector() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPPPaymentsActivity.class)
                .putExtra(IPPPaymentsActivity.CURRENT_ACTIVE_IPP_TYPE, IPPType.SEND_MONEY);
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(IPPPaymentsActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("HasAndroidInjector"));
    }
}

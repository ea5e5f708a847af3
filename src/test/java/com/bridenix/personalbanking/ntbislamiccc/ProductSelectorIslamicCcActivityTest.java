package com.bridenix.personalbanking.ntbislamiccc;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The new-to-bank Islamic credit card host is a Dagger screen: its onCreate first asks the application for its
 * injector, which only the app's Application gives (FABApplication.androidInjector, a hidden native method). Its
 * click listeners are native shells.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSelectorIslamicCcActivityTest {

    @Test
    public void startStopsAtTheApplicationsInjector() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSelectorIslamicCcActivity.class);
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(ProductSelectorIslamicCcActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("HasAndroidInjector"));
    }

    @Test
    public void flowClickListenerStopsAtHiddenCode() {
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> new NtbIslamicCcFlowClickListener(DocumentScanJourneyFlow.PASSPORT_JOURNEY, null));
        assertTrue(e.getMessage(), e.getMessage().contains("NtbIslamicCcFlowClickListener"));
    }
}

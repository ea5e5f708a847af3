package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.os.Looper;

import callsign.api.CallsignService;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
import com.lannono.sdk.common.domain.error.CallsignErrorDetails;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's start: the manifest's CallsignInitProvider, then the entry CallsignService. */
@RunWith(RobolectricTestRunner.class)
public class CallsignStartTest {

    /** Robolectric makes a declared provider when its authority is first asked for. */
    @Before
    public void startApp() {
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.bridenix.personalbanking.callsigninitprovider")) {
            assertNotNull(client);
        }
    }

    private static void await(AtomicReference<?> outcome) throws InterruptedException {
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void startJoinsTheEntryToTheControllerAndJobsWaitForInitialisation() throws Exception {
        assertSame(CallsignSdkImpl.getInstance(), CallsignService.getInstance());
        AtomicReference<Object> outcome = new AtomicReference<>();
        CallsignSdkImpl.getInstance().getUserDevices(outcome::set,
                (code, message) -> outcome.set(code + ": " + message));
        await(outcome);
        assertEquals("NOT_INITIALIZED: Service configuration missing. "
                + "Call initializeWithConfig() to configure the service", outcome.get());
    }

    @Test
    public void rxErrorsNobodyReceivesAreDroppedOrHandedToTheThread() {
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.set(e));
        try {
            RxJavaPlugins.onError(new IOException("offline"));
            RxJavaPlugins.onError(new CallsignException(
                    new CallsignErrorDetails(CallsignError.REQUEST_ERROR, "refused", null)));
            assertNull(uncaught.get());
            IllegalStateException bug = new IllegalStateException("bug");
            RxJavaPlugins.onError(bug);
            assertSame(bug, uncaught.get());
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
    }
}

package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.os.Looper;

import callsign.api.CallsignService;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's jobs against the local server stand-in, as the host app calls them, as far as they run. */
@RunWith(RobolectricTestRunner.class)
public class CallsignServerJobsTest {

    @Rule
    public CallsignServerRule rule = new CallsignServerRule();

    // Initialisation builds the SDK's HTTP stack before any call; its AuthInterceptor's class
    // initializer names its charset with a blanked hidden string (AuthInterceptor.kt:135). The
    // error is fatal to RxJava, so it ends the worker thread, no callback is told, no request
    // reaches the server and every job of the SDK stops there.
    @Test
    public void initialiseStopsAtTheAuthInterceptorsHiddenCharset() throws Exception {
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.bridenix.personalbanking.callsigninitprovider")) {
            AtomicReference<Object> outcome = new AtomicReference<>();
            AtomicReference<Throwable> uncaught = new AtomicReference<>();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
            CallsignService.getInstance().initializeWithConfiguration(rule.configuration(),
                    result -> outcome.set("initialised"), (code, message) -> outcome.set(code));
            for (int i = 0; i < 200 && outcome.get() == null && uncaught.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            Thread.setDefaultUncaughtExceptionHandler(handler);
            assertNull(outcome.get());
            assertTrue(String.valueOf(uncaught.get()), uncaught.get() instanceof ExceptionInInitializerError);
            assertTrue(Arrays.toString(uncaught.get().getCause().getStackTrace()).contains("AuthInterceptor.<clinit>"));
            assertEquals(0, rule.server.getRequestCount());
        }
    }
}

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

    // Initialisation stops in hidden code before any request goes out: the SDK controller's
    // control flow takes its trap branch (SdkCore.initializeWithConfiguration, "33 / 0") while its
    // static counters stand as the code gives them (which calls ran before decides it); past it,
    // building the HTTP stack runs AuthInterceptor's class initializer, which names its charset
    // with a blanked hidden string (AuthInterceptor.kt:135) and ends the Rx worker thread. No
    // callback is told and every job of the SDK stops there.
    @Test
    public void initialiseStopsInHiddenCodeBeforeReachingTheServer() throws Exception {
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.bridenix.personalbanking.callsigninitprovider")) {
            AtomicReference<Object> outcome = new AtomicReference<>();
            AtomicReference<Throwable> stop = new AtomicReference<>();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stop.set(e));
            try {
                CallsignService.getInstance().initializeWithConfiguration(rule.configuration(),
                        result -> outcome.set("initialised"), (code, message) -> outcome.set(code));
            } catch (ArithmeticException trap) {
                assertTrue(Arrays.toString(trap.getStackTrace()).contains("SdkCore.initializeWithConfiguration"));
                stop.set(trap);
            }
            for (int i = 0; i < 200 && outcome.get() == null && stop.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            Thread.setDefaultUncaughtExceptionHandler(handler);
            assertNull(outcome.get());
            assertTrue(String.valueOf(stop.get()), stop.get() instanceof ArithmeticException
                    || String.valueOf(stop.get().getCause()).contains("AuthInterceptor")
                    || Arrays.toString(stop.get().getCause().getStackTrace()).contains("AuthInterceptor"));
            assertEquals(0, rule.server.getRequestCount());
        }
    }
}

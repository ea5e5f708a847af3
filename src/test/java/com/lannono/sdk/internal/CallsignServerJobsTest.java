package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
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

    // Initialisation stops in the SDK controller's hidden control flow: with its counters as the
    // code gives them, initializeWithConfiguration takes the branch that ends in a division by
    // zero (SdkCore.kt, "33 / 0"), so no request reaches the server and every job of the SDK stops
    // there. Further on, AuthInterceptor's class initializer names its charset with a blanked
    // hidden string (AuthInterceptor.kt:135).
    @Test
    public void initialiseStopsAtTheControllersHiddenControlFlow() throws Exception {
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.bridenix.personalbanking.callsigninitprovider")) {
            AtomicReference<Object> outcome = new AtomicReference<>();
            ArithmeticException trap = assertThrows(ArithmeticException.class, () ->
                    CallsignService.getInstance().initializeWithConfiguration(rule.configuration(),
                            result -> outcome.set("initialised"), (code, message) -> outcome.set(code)));
            assertTrue(Arrays.toString(trap.getStackTrace()).contains("SdkCore.initializeWithConfiguration"));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(outcome.get());
            assertEquals(0, rule.server.getRequestCount());
        }
    }
}

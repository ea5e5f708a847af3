package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's jobs against the local server stand-in, as far as they run. */
@RunWith(RobolectricTestRunner.class)
public class CallsignServerJobsTest {

    @Rule
    public CallsignServerRule rule = new CallsignServerRule();

    // Initialisation builds the SDK's HTTP stack before any call; its AuthInterceptor's class
    // initializer names its charset with a blanked hidden string (AuthInterceptor.kt:135), so no
    // request reaches the server.
    @Test
    public void initialiseStopsAtTheAuthInterceptorsHiddenCharset() {
        getBuilderWithChallengeData initializer = SdkComponents.createBuilderWithChallengeData(RuntimeEnvironment.getApplication());
        Throwable error = null;
        try {
            initializer.AuthenticatorChallengeData(rule.configuration()).c();
        } catch (Throwable e) {
            error = e;
        }
        assertTrue(String.valueOf(error), error instanceof ExceptionInInitializerError);
        assertEquals(CallsignSdk.class.getName(), error.getStackTrace()[0].getClassName());
        assertTrue(error.getCause() instanceof StringIndexOutOfBoundsException);
        assertTrue(java.util.Arrays.toString(error.getCause().getStackTrace()).contains("AuthInterceptor.<clinit>"));
        assertEquals(0, rule.server.getRequestCount());
    }
}

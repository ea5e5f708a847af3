package com.lannono.sdk.internal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import callsign.api.CallsignService;

import com.lannono.sdk.activation.Profile;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: starts the SDK as the app does, initialises it against the local server stand-in,
 * registers a user and approves one transaction the bank starts for that user, printing what comes
 * back at each step (or where the step stops).
 */
@RunWith(RobolectricTestRunner.class)
public class CallsignExample {

    @Rule
    public CallsignServerRule rule = new CallsignServerRule();

    private interface Step {
        void run(AtomicReference<Object> answer);
    }

    private static void print(String name, Step step) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<Throwable> stop = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stop.set(e));
        try {
            step.run(answer);
        } catch (Throwable e) {
            stop.set(e);
        }
        for (int i = 0; i < 200 && answer.get() == null && stop.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
        Throwable e = stop.get();
        System.out.println(name + ": " + (answer.get() != null ? answer.get()
                : e == null ? "no answer" : "stopped: " + e + " at " + e.getStackTrace()[0]));
    }

    @Test
    public void initialisesRegistersAndApproves() throws Exception {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.bridenix.personalbanking.callsigninitprovider").close();
        CallsignService service = CallsignService.getInstance();
        print("initialise", answer -> service.initializeWithConfiguration(rule.configuration(),
                result -> answer.set("initialised"), (code, message) -> answer.set(code + ": " + message)));
        print("register alice", answer -> CallsignSdkImpl.getInstance().registerAccount(
                Profile.forRegistration("alice", "Alice", "Smith", null, null),
                result -> answer.set("registered"), (code, message) -> answer.set(code + ": " + message)));
        String transaction = rule.server.startTransaction("alice", "PAYMENT");
        System.out.println("bank starts a transaction: "
                + (transaction != null ? transaction : "none (the server holds no user alice)"));
        if (transaction != null) print("approve", answer -> service.processRequest(transaction,
                result -> answer.set("approved"), (code, message) -> answer.set(code + ": " + message)));
        System.out.println("server: " + rule.server.getRequestCount() + " requests");
    }
}

/*
 * Confirms that merely building the insurance screen fails with an UnsatisfiedLinkError that names
 * the class. The JVM raises this error when a native method has no linked implementation.
 */
package com.bridenix.personalbanking.lspinsurance;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A native-shell screen: its class initializer calls the hidden $csnogznemu$COI. */
@RunWith(RobolectricTestRunner.class)
public class LspInsuranceActivityTest {

    @Test
    public void startStopsAtHiddenCode() {
        // Throwable is caught because the error may come wrapped, and the loop then unwraps it to
        // the root cause.
        Throwable e = assertThrows(Throwable.class, () -> Robolectric.buildActivity(LspInsuranceActivity.class));
        while (e.getCause() != null) e = e.getCause();
        assertTrue(e.toString(), e instanceof UnsatisfiedLinkError && e.getMessage().contains("LspInsuranceActivity"));
    }
}

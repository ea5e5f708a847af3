/*
 * Checks how far Robolectric gets when building two top-up screens. The approval screen is built,
 * and it fails with an UnsatisfiedLinkError once create() reaches onCreate. The contract screen
 * fails while buildActivity is still constructing it, before any lifecycle call runs.
 */
package com.bridenix.personalbanking.islpiltopup;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bridenix.personalbanking.islpiltopup.approval.IslPilTopUpApprovalActivity;
import com.bridenix.personalbanking.islpiltopup.contracts.IslPilTopUpMurabahaContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Native-shell screens of the Islamic personal-loan top-up: the approval screen stops at its
 * hidden onCreate, the Murabaha contract at its hidden constructor.
 */
@RunWith(RobolectricTestRunner.class)
public class IslPilTopUpActivitiesTest {

    @Test
    public void approvalStopsAtItsHiddenOnCreate() {
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildActivity(IslPilTopUpApprovalActivity.class).create());
        // The message names onCreate, which shows that the failure comes from create() and not
        // from building the instance.
        assertTrue(e.getMessage(), e.getMessage().contains("IslPilTopUpApprovalActivity.onCreate"));
    }

    @Test
    public void murabahaContractStopsAtItsHiddenConstructor() {
        // The constructor's error can arrive wrapped by the reflective instantiation, so Throwable
        // is caught and the loop unwraps to the innermost cause before its type and message are
        // checked.
        Throwable e = assertThrows(Throwable.class, () -> Robolectric.buildActivity(IslPilTopUpMurabahaContractActivity.class));
        while (e.getCause() != null) e = e.getCause();
        assertTrue(e.toString(), e instanceof UnsatisfiedLinkError
                && e.getMessage().contains("IslPilTopUpMurabahaContractActivity.$csnogznemu$B0657bf48"));
    }
}

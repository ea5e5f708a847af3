/*
 * Exercises RegisterCustomerActivity when it is reached through the REGISTRATION_CUSTOMER route
 * with navigate_from_registration set, which is expected to show a pop-up of onboarding choices.
 * The primary choice registers the device and starts the landing screen of the
 * APPLY_WITH_EMIRATE_ID_LANDING_FAB_PRODUCTS_SCREEN route. The secondary choice shows
 * RegisterCustomerFragment, and back brings the pop-up again. Close finishes the activity and
 * empties the route's extras.
 */
package com.bridenix.personalbanking.dsk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.Router;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.widgets.InAppPopUpDialogFragment;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterCustomerActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    /**
     * Router.REGISTRATION_CUSTOMER is reached statically and outlives each test instance, so the
     * extras set by openFromShopSmart are cleared to keep one case's flag from reaching the next.
     */
    @After
    public void clearRoute() {
        Router.REGISTRATION_CUSTOMER.setBundleExtra(null);
    }

    /**
     * Order matters: the extras go on the route before the route is set as requested, and both
     * happen before the build, so the activity finds them while starting. Idling the main looper
     * lets pending fragment work run, so the pop-up exists when it is looked up.
     */
    private RegisterCustomerActivity openFromShopSmart() {
        Bundle extras = new Bundle();
        extras.putBoolean("navigate_from_registration", true);
        Router.REGISTRATION_CUSTOMER.setBundleExtra(extras);
        AppCache.setRequestedRoute(Router.REGISTRATION_CUSTOMER);
        RegisterCustomerActivity activity = Robolectric.buildActivity(RegisterCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterCustomerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fails the test through assertNotNull when the pop-up is absent; otherwise returns its view,
     * where the button ids are found.
     */
    private static View choice(RegisterCustomerActivity activity) {
        InAppPopUpDialogFragment popUp = (InAppPopUpDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("OnBoardingChoicesInAppPopUp");
        assertNotNull(popUp);
        return popUp.requireView();
    }

    @Test
    public void aNewShopSmartCustomerRegistersTheDeviceThenAppliesWithEmiratesId() throws Exception {
        RegisterCustomerActivity activity = openFromShopSmart();
        choice(activity).findViewById(R.id.in_app_popup_primary).performClick();
        // Registration completes asynchronously, so the test waits for the next activity before
        // reading the server's device list.
        CommonDataApiStoreTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // Index 0 must be this device, which assumes no other registration reached the server
        // during this test.
        assertEquals(CommonUtils.getDeviceId(), backEnd.server.getRegisteredDevices().get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Router.APPLY_WITH_EMIRATE_ID_LANDING_FAB_PRODUCTS_SCREEN.getActivityClassName(), next.getComponent().getClassName());
        // The default of false means the extra must actually be true.
        assertTrue(next.getBooleanExtra("navigating_from_shopmart", false));
    }

    @Test
    public void anExistingCustomerGetsTheRegistrationStepAndBackOffersTheChoiceAgain() {
        RegisterCustomerActivity activity = openFromShopSmart();
        choice(activity).findViewById(R.id.in_app_popup_secondary).performClick();
        // Idling runs the navigation to the registration step before the nav host's children are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(RegisterCustomerFragment.class, host.getChildFragmentManager().getFragments().get(0).getClass());

        // Back from the first step is expected to bring the choice pop-up back instead of
        // finishing; choice fails the test if the pop-up is missing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        choice(activity);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void closingTheChoiceClearsTheRouteFlagsAndLeaves() {
        RegisterCustomerActivity activity = openFromShopSmart();
        choice(activity).findViewById(R.id.in_app_popup_close).performClick();
        assertTrue(activity.isFinishing());
        // The extras are expected to be emptied, not set to null, since isEmpty is called with no
        // null check.
        assertTrue(Router.REGISTRATION_CUSTOMER.getBundleExtra().isEmpty());
    }
}

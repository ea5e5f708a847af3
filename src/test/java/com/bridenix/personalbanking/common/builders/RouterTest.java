/*
 * Checks Router entries as navigation targets. navigateToActivity starts the screen the entry
 * names and passes on the given extras, and with true passed the calling screen ends up finishing.
 * loginRegistrationRedirection builds an intent for a requested route that carries the bundle
 * stored on that route. A LoginCustomerActivity serves as the launching screen.
 */
package com.bridenix.personalbanking.common.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;
import com.bridenix.personalbanking.dsk.views.LoginCustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private final LoginCustomerActivity activity = Robolectric.buildActivity(LoginCustomerActivity.class).setup().get();

    @Test
    public void opensTheActivityItNamesWithTheExtras() {
        Bundle extras = new Bundle();
        extras.putString("source", "PUSH");
        Router.STAY_TUNED_ACTIVITY.navigateToActivity(activity, true, extras);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StayTunedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PUSH", started.getStringExtra("source"));
        assertTrue(activity.isFinishing());
        // The screen it names is one the manifest declares, so Android can start it.
        assertEquals(StayTunedActivity.class, Robolectric.buildActivity(StayTunedActivity.class, started).setup().get().getClass());
    }

    @Test
    public void redirectionAfterLoginCarriesTheRequestedRoutesExtras() {
        Bundle extras = new Bundle();
        extras.putBoolean("mafRegistrationFlow", true);
        // The bundle is stored on the Router constant itself, which lives for the whole test run,
        // so it is reset to null right after the intent is built.
        Router.STAY_TUNED_ACTIVITY.setBundleExtra(extras);
        // The requested route is passed to SPLASH's method, and the intent it returns targets the
        // route's own screen, not the splash, carrying that route's bundle.
        Intent intent = Router.SPLASH.loginRegistrationRedirection(activity, Router.STAY_TUNED_ACTIVITY);
        Router.STAY_TUNED_ACTIVITY.setBundleExtra(null);
        assertEquals(StayTunedActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("mafRegistrationFlow", false));
    }
}

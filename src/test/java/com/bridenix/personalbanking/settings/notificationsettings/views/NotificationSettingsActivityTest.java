/*
 * Checks that two settings flows open on the navigation destination their intent selects. The nav
 * helper returns the controller of the host fragment, and each test compares the controller's
 * current destination id with the expected one.
 */
package com.bridenix.personalbanking.settings.notificationsettings.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bridenix.personalbanking.settings.transferlimit.views.ChangeTransferLimitActivity;
import com.bridenix.personalbanking.models.transferlimit.response.TransferLimitSetupResponse;

/** Settings flows whose graph is set in onCreate open on the step the intent asks for. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {

    @org.junit.Before
    public void initPrefs() {
        com.bridenix.personalbanking.common.helpers.FABSharedPref.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /**
     * Assumes the layout holds a NavHostFragment at R.id.tabs_host_fragment. Otherwise the cast
     * fails, or a null fragment makes getNavController throw NullPointerException.
     */
    private static NavController nav(FragmentActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tabs_host_fragment)).getNavController();
    }

    @Test
    public void theExtraPicksTheFirstNotificationScreen() {
        // With no extra at all, the flow starts on the account notification switch step.
        assertEquals(R.id.switchAccountNotification, nav(Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get())
                .getCurrentDestination().getId());
        // Setting navigate_to_notification_settings_screen to false is expected to open the
        // notification settings fragment instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationSettingsActivity.class)
                .putExtra("navigate_to_notification_settings_screen", false);
        assertEquals(R.id.notificationSettingsFragment, nav(Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup().get())
                .getCurrentDestination().getId());
    }

    @Test
    public void changeTransferLimitStartsAtTheChangeStepWithItsSetup() {
        // An empty TransferLimitSetupResponse is enough, since the test only checks that the
        // activity keeps a non-null one taken from the transferLimitSetup extra.
        TransferLimitSetupResponse setup = new TransferLimitSetupResponse();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeTransferLimitActivity.class).putExtra("transferLimitSetup", setup);
        ChangeTransferLimitActivity activity = Robolectric.buildActivity(ChangeTransferLimitActivity.class, intent).setup().get();
        assertEquals(R.id.navigation_change_limit, nav(activity).getCurrentDestination().getId());
        assertTrue(activity.getTransferLimitSetupResponse() != null);
        // hideProgressBar is called directly; isShown then confirms the progress view is not
        // visible on screen.
        activity.hideProgressBar();
        assertFalse(activity.findViewById(R.id.progressView).isShown());
    }
}

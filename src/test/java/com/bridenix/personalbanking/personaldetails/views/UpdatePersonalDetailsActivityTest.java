/*
 * Opens the update personal details screen for a given details type and follows it to one of two
 * alerts. Closing the mobile-number flow asks before finishing, and a minor opening the address
 * flow is refused. Each test starts with preferences initialised and an empty user cached. open()
 * builds the activity with the type and a from-services flag, then idles the main looper so posted
 * fragment work has run. alertText finds the alert fragment by its tag and reads a view from its
 * layout.
 */
package com.bridenix.personalbanking.personaldetails.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.models.customer.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpdatePersonalDetailsActivityTest {

    @Before
    public void start() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        // An empty UserDetails gives the screen a user to read, and the minor test replaces it
        // before opening.
        AppCache.setUserDetails(new UserDetails());
    }

    private UpdatePersonalDetailsActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePersonalDetailsActivity.class)
                .putExtra(UpdatePersonalDetailsActivity.PERSONAL_DETAILS_TYPE, type)
                .putExtra("is_from_services", true);
        UpdatePersonalDetailsActivity activity =
                Robolectric.buildActivity(UpdatePersonalDetailsActivity.class, intent).setup().get();
        // Idling runs work posted during setup, such as the minor-denial alert, which alertText
        // would otherwise not find.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private TextView alertText(UpdatePersonalDetailsActivity activity, int id) {
        CustomAlertDialogWithIcon alert = (CustomAlertDialogWithIcon) activity.getSupportFragmentManager()
                .findFragmentByTag(CustomAlertDialogWithIcon.TAG);
        // requireView throws if the alert has no view yet, so callers idle the looper before
        // calling this.
        return alert.requireView().findViewById(id);
    }

    @Test
    public void titlesTheTypeAndClosingAsksBeforeFinishing() {
        UpdatePersonalDetailsActivity activity = open("Mobile_Number");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.fab_update_mobile_label), toolbar.getTitle().toString());
        Fragment master = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(master instanceof UpdatePersonalDetailsMasterFragment);
        // The type passed as an extra reaches the master fragment under the Personal_Details_Type
        // argument key.
        assertEquals("Mobile_Number", master.requireArguments().getString("Personal_Details_Type"));
        assertTrue(activity.isFromServices());
        assertFalse(activity.isFromPaperStatement());

        // performIdentifierAction fires the toolbar icon as a menu tap, and the cancellation alert
        // appears only after the looper runs.
        toolbar.getMenu().performIdentifierAction(R.id.iv_toolbar_icon, 0);
        ShadowLooper.idleMainLooper();
        TextView question = alertText(activity, R.id.tv_process_cancel_title);
        // The question is formatted with the same mobile label that titles the toolbar.
        assertEquals(activity.getString(R.string.personal_detail_cancellation_dialog_message,
                activity.getString(R.string.fab_update_mobile_label)), question.getText().toString());
        ((android.view.View) question.getParent()).findViewById(R.id.btn_process_cancel_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void minorCustomerIsDeniedTheAddressUpdate() {
        UserDetails minor = new UserDetails();
        minor.minor = true;
        // A cached user with minor set replaces the empty one from the setup method before the
        // screen reads it.
        AppCache.setUserDetails(minor);
        UpdatePersonalDetailsActivity activity = open("Address");
        assertEquals(activity.getString(R.string.minor_access_denied_title),
                alertText(activity, R.id.tv_alert_title).getText().toString());
        // The positive button on the refusal alert also finishes the screen.
        alertText(activity, R.id.btn_alert_positive).performClick();
        assertTrue(activity.isFinishing());
    }
}

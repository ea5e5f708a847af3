/*
 * Tests the device management screen in the state these tests start in: the toolbar has no
 * navigation icon, a back press does not finish the activity, and the date helper turns today's
 * date into a label. Each test builds a fresh activity after preferences are initialised.
 */
package com.bridenix.personalbanking.settings.managedevice.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.common.widgets.PbTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ManageDevicesActivityTest {

    @Before
    public void initPrefs() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void beforeCallSignMigrationItKeepsTheUserOnTheScreen() {
        ManageDevicesActivity activity = Robolectric.buildActivity(ManageDevicesActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.manage_devices_title), toolbar.getTitle().toString());
        // A missing navigation icon, together with a back press that leaves isFinishing false,
        // shows the screen holds the user in place.
        assertNull(toolbar.getNavigationIcon());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void todayShowsTheTodayLabelOtherDatesThemselves() {
        ManageDevicesActivity activity = Robolectric.buildActivity(ManageDevicesActivity.class).setup().get();
        PbTextView view = new PbTextView(activity);
        // Today's date is formatted with the activity's own DATE_FORMAT and an English locale, so
        // the string has the shape the screen uses; setDateInUi is then expected to replace it
        // with the today label.
        activity.setDateInUi(new SimpleDateFormat(ManageDevicesActivity.DATE_FORMAT, Locale.ENGLISH).format(new Date()), view);
        assertEquals(activity.getString(R.string.manage_devices_today_label), view.getText().toString());
        // A fixed past date is not today, so it is expected to be written to the view unchanged.
        activity.setDateInUi("01 Jan 2001", view);
        assertEquals("01 Jan 2001", view.getText().toString());
    }
}

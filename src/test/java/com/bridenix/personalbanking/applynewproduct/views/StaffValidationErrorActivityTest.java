/*
 * Covers the staff validation error screen. Its description text depends on the JOURNEY_FLOW_KEY
 * extra, and its home button starts the home screen and finishes itself. One helper builds the
 * activity with an optional journey, and another reads the description view.
 */
package com.bridenix.personalbanking.applynewproduct.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaffValidationErrorActivityTest {

    /**
     * A null journey leaves the extra out entirely, so the default text is tested without any key
     * present.
     */
    private StaffValidationErrorActivity open(String journey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaffValidationErrorActivity.class);
        if (journey != null) intent.putExtra("JOURNEY_FLOW_KEY", journey);
        return Robolectric.buildActivity(StaffValidationErrorActivity.class, intent).setup().get();
    }

    private String description(StaffValidationErrorActivity activity) {
        return ((TextView) activity.findViewById(R.id.error_sub_title_text_view)).getText().toString();
    }

    @Test
    public void showsTheStaffErrorAndItsButtonGoesHome() {
        StaffValidationErrorActivity activity = open(null);
        assertEquals(activity.getString(R.string.desc_ooo_staff_error), description(activity));
        activity.findViewById(R.id.home_button).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        // Only the component is compared, against the intent Router.HOME builds, so flags and
        // extras are not checked.
        assertEquals(Router.HOME.getIntent(activity).getComponent(), home.getComponent());
        // The home button both starts home and finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCreditCardJourneyGetsItsOwnText() {
        // Only ETB_STAFF_CC gets the credit card wording. ETB_PIL, another journey value, falls
        // back to the default text.
        StaffValidationErrorActivity activity = open("ETB_STAFF_CC");
        assertEquals(activity.getString(R.string.desc_ooo_staff_error_cc), description(activity));
        assertEquals(activity.getString(R.string.desc_ooo_staff_error), description(open("ETB_PIL")));
    }
}

/*
 * Checks that the settings screen, built without a language-change request, titles its toolbar
 * with the close string, leaves its navigation host without a current destination, and finishes
 * when the toolbar's navigation button is clicked.
 */
package com.bridenix.personalbanking.settings.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void initPrefs() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withoutChangeLangItLeavesTheGraphAndGoesBack() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.button_close), toolbar.getTitle().toString());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.tabs_host_fragment);
        // A null current destination shows that no graph was set on the host in this case.
        assertNull(host.getNavController().getCurrentDestination());
        // The navigation button is found as the Toolbar's ImageButton child; clicking every such
        // child is expected to leave the activity finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}

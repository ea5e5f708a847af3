/*
 * Builds the personal details screen from a bare intent and checks three things: the toolbar
 * carries the personal details title, the close menu item exists but is hidden, and
 * PersonalDetailsFragment fills the content container. Preferences are initialised first because
 * setup runs the full lifecycle.
 */
package com.bridenix.personalbanking.personaldetails.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsActivityTest {

    @Test
    public void showsThePersonalDetailsWithoutTheCloseIcon() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class);
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_emiten);
        assertEquals(activity.getString(R.string.title_personal_details), toolbar.getTitle().toString());
        // findItem has to return the item for this to pass, so the close action is inflated into
        // the menu and only its visibility is off.
        assertEquals(false, toolbar.getMenu().findItem(R.id.action_close).isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof PersonalDetailsFragment);
    }
}

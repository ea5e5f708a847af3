/*
 * Checks the contact us screen with and without a relationship manager set on the test back end.
 * With one, the screen shows the manager's name and title after the asynchronous load, and tapping
 * the call row starts a dial intent with the manager's number as a tel URI. Without one, the test
 * waits on the view model's update value instead, and the manager rows stay hidden.
 */
package com.bridenix.personalbanking.settings.contactus.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.stores.BankServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsScreenTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void showsTheManagerTheBackEndNamesAndDialsThem() throws Exception {
        backEnd.server.setRelationshipManager("Sara Ali", "+97125550100", "sara@example.com");
        ContactUsScreen screen = Robolectric.buildActivity(ContactUsScreen.class).setup().get();
        TextView name = screen.findViewById(R.id.rm_name);
        // The name arrives asynchronously, so the test polls until the text view is no longer
        // empty.
        CommonDataApiStoreTest.await(() -> name.getText().length() > 0);
        assertEquals("Sara Ali", name.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contact_relation_manager_title).getVisibility());

        screen.findViewById(R.id.view_rm_call).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number reaches the dialler exactly as set on the server, prefixed only with the tel
        // scheme.
        assertEquals("tel:+97125550100", dial.getData().toString());
    }

    @Test
    public void withoutAManagerItsRowsStayHidden() throws Exception {
        ContactUsScreen screen = Robolectric.buildActivity(ContactUsScreen.class).setup().get();
        // A provider keyed on the screen returns the view model the screen itself uses, so waiting
        // on its update value waits on the screen's own load; polling on the name cannot work here
        // because no name ever arrives.
        ContactUsViewModel model = new androidx.lifecycle.ViewModelProvider(screen).get(ContactUsViewModel.class);
        CommonDataApiStoreTest.await(() -> model.getUpdateDetails().getValue() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.contact_relation_manager_title).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.view_rm_call).getVisibility());
    }
}

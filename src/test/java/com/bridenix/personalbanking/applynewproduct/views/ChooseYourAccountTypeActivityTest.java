/*
 * Checks that the account type activity, given a product_type extra, titles its toolbar for
 * choosing an account type. It also checks that the activity places a
 * ChooseYourAccountTypeFragment in R.id.content whose arguments carry the same product_type.
 * FABSharedPref is initialised with the test application first.
 */
package com.bridenix.personalbanking.applynewproduct.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseYourAccountTypeActivityTest {

    @Test
    public void handsItsExtrasToTheAccountTypeChoice() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseYourAccountTypeActivity.class)
                .putExtra("product_type", "SAVINGS");
        ChooseYourAccountTypeActivity activity =
                Robolectric.buildActivity(ChooseYourAccountTypeActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.title_choose_your_account_type), toolbar.getTitle().toString());
        // No wait is used, so the fragment is expected to be in place by the end of setup.
        Fragment choice = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(ChooseYourAccountTypeFragment.class, choice.getClass());
        // The string SAVINGS passes from the intent extra to the fragment arguments under the same
        // key.
        assertEquals("SAVINGS", choice.requireArguments().getString("product_type"));
    }
}

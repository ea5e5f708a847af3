/*
 * Builds AllProductActivity and checks that onCreateOptionsMenu returns false, so no options menu
 * is shown. It also checks that turning on reorder eligibility and reorder mode, with no reorder
 * menu item present, leaves the activity running.
 */
package com.bridenix.personalbanking.home2.screen;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.Menu;

import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AllProductActivityTest {

    @Test
    public void opensWithoutAnOptionsMenuAndSwitchesModeWithNoReorderItem() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllProductActivity.class);
        AllProductActivity activity = Robolectric.buildActivity(AllProductActivity.class, intent).setup().get();
        // A fresh RoboMenu has no items, so the reorder switch runs with no menu item to update.
        Menu menu = new RoboMenu(activity);
        assertFalse(activity.onCreateOptionsMenu(menu));
        activity.setEligibilityToReorder(true);
        activity.setReorderMode(true);
        assertFalse(activity.isFinishing());
    }
}

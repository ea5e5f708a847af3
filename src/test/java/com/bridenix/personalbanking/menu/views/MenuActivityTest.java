/*
 * Opens the burger-menu screen and checks that its toolbar shows burger_menu_title and that the
 * content container holds a BurgerMenuFragment. It also checks that pressing back finishes the
 * activity.
 */
package com.bridenix.personalbanking.menu.views;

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
public class MenuActivityTest {

    @Test
    public void showsTheBurgerMenuAndGoesBack() {
        // The shared-preference helper is initialised before setup(), since the screen is created
        // entirely inside that call.
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_burger_menu);
        assertEquals(activity.getString(R.string.burger_menu_title), toolbar.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof BurgerMenuFragment);
        // Back press on this screen leads to finish(), which is why isFinishing becomes true
        // straight away.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

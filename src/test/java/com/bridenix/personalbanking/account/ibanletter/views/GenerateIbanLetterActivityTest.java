/*
 * Opens the IBAN letter screen through the full Robolectric lifecycle, then checks its toolbar
 * title and that the toolbar's back button closes it.
 */
package com.bridenix.personalbanking.account.ibanletter.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenerateIbanLetterActivityTest {

    @Test
    public void opensWithItsTitleAndGoesBackFromTheToolbar() {
        GenerateIbanLetterActivity activity = Robolectric.buildActivity(GenerateIbanLetterActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.account_ibanletter_title), toolbar.getTitle().toString());
        // The navigation button is found by type among the toolbar's children rather than by id,
        // so every ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}

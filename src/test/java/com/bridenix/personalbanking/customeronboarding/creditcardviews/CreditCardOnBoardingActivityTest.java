/*
 * Starts CreditCardOnBoardingActivity with a bare intent and checks its toolbar: the expected
 * title, hidden close and stepper items, and a navigation button that finishes the screen when
 * clicked.
 */
package com.bridenix.personalbanking.customeronboarding.creditcardviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditCardOnBoardingActivityTest {

    @Test
    public void showsItsToolbarWithoutCloseOrStepperAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditCardOnBoardingActivity.class);
        CreditCardOnBoardingActivity activity =
                Robolectric.buildActivity(CreditCardOnBoardingActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Other teacher information", toolbar.getTitle().toString());
        assertFalse(toolbar.getMenu().findItem(R.id.action_close).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.stepperProgress).isVisible());

        // Toolbar gives no direct access to its navigation button view, so its children are
        // scanned and each ImageButton is clicked; that click must lead the activity to finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue(activity.isFinishing());
    }
}

/*
 * Starts the product-details screen through Robolectric's full lifecycle and checks its toolbar.
 * The title text must equal the my_products string and the toolbar must carry a navigation icon.
 * Tapping the right-hand icon must start the help-support splash screen, which is read back from
 * the shadow activity's queue of started intents.
 */
package com.bridenix.personalbanking.home2.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    @Test
    public void opensWithItsTitledBackArrowToolbarAndTheHelpIconOpensHelp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        // setup() runs create, start, resume and visible in one call, so the toolbar views already
        // exist when they are looked up.
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.my_products), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        activity.findViewById(R.id.toolbar_right_icon).performClick();
        assertEquals(HelpSupportSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

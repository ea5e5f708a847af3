/*
 * Exercises the product list screen with a fake back end that serves static data groups by key.
 * Under the default brand, the screen loads LEAD_PRODUCT_GROUP as its conventional products and
 * shows each description as a row in the conventional fragment's list. Tapping the Islamic radio
 * button then moves to the second page. Under the Islamic brand saved in FABSharedPref, the screen
 * asks only for ISLAMIC_PRODUCT_GROUP, builds no conventional fragment, and gives the pager one
 * page.
 */
package com.bridenix.personalbanking.applynewproduct.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.stores.BankServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyForOurProductsActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void showsTheProductsTheBackEndNamesAndTheSwitchTurnsThePage() throws Exception {
        // Only the lead group is served, so the Islamic list is expected to stay null, not empty.
        backEnd.server.putStaticData("LEAD_PRODUCT_GROUP", "[{\"code\":\"CASA\",\"description\":\"Current account\"}]");
        ApplyForOurProductsActivity activity = Robolectric.buildActivity(ApplyForOurProductsActivity.class).setup().get();
        // The static data arrives asynchronously, and this getter stays null until the answer has
        // been parsed.
        CommonDataApiStoreTest.await(() -> activity.getConventionalProduct() != null);
        assertEquals("Current account", activity.getConventionalProduct().get(0).getDescription());
        assertNull(activity.getIslamicProduct());

        ViewPager2 pager = activity.findViewById(R.id.productsviewpager);
        // The fragment's view inflates after the pager attaches the fragment, hence a second wait
        // before its list is read.
        CommonDataApiStoreTest.await(() -> activity.getApplyProductFabFragment().getView() != null);
        LinearLayout list = activity.getApplyProductFabFragment().getView().findViewById(R.id.apply_product_list);
        // Rows are TextViews added in list order, so child 0 is the one product served above.
        assertEquals("Current account", ((TextView) list.getChildAt(0)).getText().toString());

        // Tapping the Islamic button moves the pager to index 1, the second page.
        activity.findViewById(R.id.rbtnIslamic).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theIslamicThemeAsksOnlyForTheIslamicGroup() throws Exception {
        // The brand has to be saved before the activity is built, because the choice of group and
        // pages is expected at setup.
        FABSharedPref.saveString(FABSharedPref.BRAND, "Islamic");
        backEnd.server.putStaticData("ISLAMIC_PRODUCT_GROUP", "[{\"code\":\"ISL\",\"description\":\"Islamic account\"}]");
        ApplyForOurProductsActivity activity = Robolectric.buildActivity(ApplyForOurProductsActivity.class).setup().get();
        CommonDataApiStoreTest.await(() -> activity.getIslamicProduct() != null);
        assertEquals("ISL", activity.getIslamicProduct().get(0).getCode());
        // No conventional fragment exists under this brand, so its getter returns null.
        assertNull(activity.getApplyProductFabFragment());
        ViewPager2 pager = activity.findViewById(R.id.productsviewpager);
        assertEquals(1, pager.getAdapter().getItemCount());
    }
}

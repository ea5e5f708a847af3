/*
 * Checks which content DepositActivity shows, based on the user's product types in AppCache and
 * the deposit number extra, and that the toolbar's cross closes it. The open helper caches a
 * UserDetails with the given products before building the activity, so each call replaces what the
 * previous one cached.
 */
package com.bridenix.personalbanking.home.opentermdeposit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.models.customer.UserDetails;
import com.bridenix.personalbanking.models.enums.ProductTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    private DepositActivity open(String depositNumber, String... products) {
        UserDetails details = new UserDetails();
        // With no products passed, this is an empty list, which the offer case relies on.
        details.productTypes = java.util.Arrays.asList(products);
        AppCache.setUserDetails(details);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)
                .putExtra(DepositActivity.DEPSOIT_DETAILS, depositNumber);
        return Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDepositTappedTheListOrTheOfferToOpenOne() {
        // A deposit number selects the detail fragment even when the user holds no products.
        assertTrue(open("TD-1").getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyDepositDetailFragment);
        // Without a number, holding a DEPOSIT product selects the list of deposits.
        assertTrue(open(null, ProductTypes.DEPOSIT.name()).getSupportFragmentManager().findFragmentById(R.id.content) instanceof TermDepositListFragment);
        // With neither a number nor a deposit product, the screen shows the offer to apply, titled
        // for deposits.
        DepositActivity offer = open(null);
        assertEquals(offer.getString(R.string.deposits_title),
                ((TextView) offer.findViewById(R.id.apply_product_title)).getText().toString());
    }

    @Test
    public void theCrossClosesTheScreen() {
        DepositActivity activity = open("TD-1");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The cross item is added by hand so the menu has an item with that id to trigger.
        toolbar.getMenu().add(0, R.id.action_bar_button_action_cross, 0, "x");
        toolbar.getMenu().performIdentifierAction(R.id.action_bar_button_action_cross, 0);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Opens the account screen with different cached product lists and intents, and checks which
 * fragment it shows. With no products it offers to open an account. With an account product, a
 * tapped Account extra leads to the detail fragment, and no extra leads to the reordering list.
 */
package com.bridenix.personalbanking.account.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.models.customer.Account;
import com.bridenix.personalbanking.models.customer.UserDetails;
import com.bridenix.personalbanking.models.enums.ProductTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * User details go into AppCache before the activity is built, because setup reads them in the
     * same call. The product types are strings, given as enum names like
     * ProductTypes.ACCOUNT.name().
     */
    private AccountActivity open(Intent intent, String... products) {
        UserDetails details = new UserDetails();
        details.productTypes = java.util.Arrays.asList(products);
        AppCache.setUserDetails(details);
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    @Test
    public void withoutAnAccountItOffersToOpenOne() {
        AccountActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        TextView title = activity.findViewById(R.id.apply_product_title);
        assertEquals(activity.getString(R.string.account_card_title), title.getText().toString());
    }

    @Test
    public void aTappedAccountShowsItsDetailsElseTheOrderOfAccounts() {
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)
                .putExtra(AccountActivity.ACCOUNT_DETAIL, new Account());
        AccountActivity activity = open(tapped, ProductTypes.ACCOUNT.name());
        AccountDetailFragment details = (AccountDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The detail fragment is expected to be told to show the transfer advice.
        assertTrue(details.requireArguments().getBoolean("SWIFT_TRANSFER_ADVICE_KEY"));

        // A result carrying an error message is expected to raise an alert dialog.
        activity.onActivityResult(101, 2, new Intent().putExtra("SWIFT_TRANSFER_ERROR_MESSAGE", "No advice"));
        // The main looper is idled so that pending work, including the dialog's fragment
        // transaction, runs before the lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon"));

        AccountActivity list = open(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class), ProductTypes.ACCOUNT.name());
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ReOrderAccountFragment);
    }
}

/*
 * Checks the credit cards screen's entry decision, which is driven by the product types on the
 * cached user details. With no card product it stays open and shows the title offering a credit
 * card. With CARD among the types, it finishes during setup.
 */
package com.bridenix.personalbanking.cards.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.models.customer.UserDetails;
import com.bridenix.personalbanking.models.enums.ProductTypes;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditCardsActivityTest {

    /**
     * Puts user details into the shared AppCache before the activity is built, so setup reads
     * these product types. Each call sets new details.
     */
    private CreditCardsActivity open(String... products) {
        UserDetails details = new UserDetails();
        // Arrays.asList with no arguments gives an empty list, not null, so the no-card case is an
        // empty product list.
        details.productTypes = java.util.Arrays.asList(products);
        AppCache.setUserDetails(details);
        return Robolectric.buildActivity(CreditCardsActivity.class).setup().get();
    }

    @Test
    public void withoutACardItOffersToApplyForOne() {
        CreditCardsActivity activity = open();
        assertFalse(activity.isFinishing());
        TextView title = activity.findViewById(R.id.apply_product_title);
        assertEquals(activity.getString(R.string.cards_apply_credit_card), title.getText().toString());
    }

    @Test
    public void holdingACardItCloses() {
        // ProductTypes.CARD.name() gives the enum constant's name as the product type string.
        assertTrue(open(ProductTypes.CARD.name()).isFinishing());
    }
}

/*
 * Builds the card benefits screen with a card reference, a product type and a masked card number.
 * It then checks that the title shows the product type text and that a CardBenefitDetailsFragment
 * fills R.id.fl_benefits. It also checks that tapping the close view finishes the activity.
 * BankServerRule stands in for the back end while the screen opens.
 */
package com.bridenix.personalbanking.cards.views.benefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.stores.BankServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardBenefitsActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void showsTheCardsBenefitsUnderItsNicknameAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardBenefitsActivity.class)
                .putExtra("carddetails", "REF1").putExtra("product_type", "Travel card")
                .putExtra("cardMasked", "411111XXXXXX1111");
        CardBenefitsActivity activity = Robolectric.buildActivity(CardBenefitsActivity.class, intent).setup().get();
        // The title text comes from the product_type extra, not from the card reference or the
        // masked number.
        assertEquals("Travel card", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_benefits) instanceof CardBenefitDetailsFragment);

        // The close view finishes the activity directly, with no confirmation step before
        // isFinishing is checked.
        activity.findViewById(R.id.v_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

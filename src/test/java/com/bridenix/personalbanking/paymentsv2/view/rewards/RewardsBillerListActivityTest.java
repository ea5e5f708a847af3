/*
 * Drives the rewards biller list against the test bank server. A saved biller is registered on the
 * server, and the screen is opened with a reward payer extra. The embedded biller-list fragment
 * then shows one row per biller. Tapping a row either starts the utility payment with that
 * biller's consumer number or, when the back end rejects the number, shows the back end's message
 * in the custom alert dialog.
 */
package com.bridenix.personalbanking.paymentsv2.view.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.payments.beans.PayUtilityBean;
import com.bridenix.personalbanking.payments.views.BillerListFragment;
import com.bridenix.personalbanking.paymentsv2.view.utility.UtilityPaymentActivity;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardsBillerListActivityTest {

    @Rule
    public BankServerRule bank = new BankServerRule();

    /**
     * The fragment comes back through a one-element array because a method has a single return
     * value and the caller needs both the activity and the fragment.
     */
    private RewardsBillerListActivity open(BillerListFragment[] list) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardsBillerListActivity.class).putExtra("payer.reward", "points");
        RewardsBillerListActivity activity = Robolectric.buildActivity(RewardsBillerListActivity.class, intent).setup().get();
        list[0] = (BillerListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The helper polls until the title TextView has any text before it hands the screen over,
        // so the tests only touch rows once the list has been filled.
        CommonDataApiStoreTest.await(() -> ((TextView) activity.findViewById(R.id.tvTitle)).length() > 0);
        return activity;
    }

    @Test
    public void aSavedBillerWithItsBalanceOpensItsUtilityPayment() throws Exception {
        // The saved biller has consumer number 5012, a PIN and a due amount of 50.00; the consumer
        // number is what later appears in the payment intent.
        bank.server.putBiller("{\"billerName\":\"SALIK\",\"consumerNo\":\"5012\",\"salikPinNo\":\"11\",\"dueAmount\":\"50.00\"}");
        BillerListFragment[] list = new BillerListFragment[1];
        RewardsBillerListActivity activity = open(list);
        // Having a saved biller on the server is what makes isPaymentSetup report true here.
        assertTrue(CommonUtils.isPaymentSetup());
        LinearLayout rows = (LinearLayout) list[0].requireView();
        assertEquals("SALIK", ((TextView) rows.getChildAt(0)).getText().toString());
        // Clicking btnBillerPayment puts the list into delete mode, and the row click that follows
        // still starts a payment.
        activity.findViewById(R.id.btnBillerPayment).performClick();
        assertTrue(list[0].isInDeleteMode());

        rows.getChildAt(0).performClick();
        // The payment starts only after a round trip, so the test polls with peek before taking
        // the intent.
        CommonDataApiStoreTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UtilityPaymentActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries a PayUtilityBean whose biller has consumer number 5012, the
        // value registered at the top of the test.
        assertEquals("5012", ((PayUtilityBean) next.getParcelableExtra(UtilityPaymentActivity.PAY_UTIILITY_BEAN)).getBiller().getConsumerNo());
    }

    @Test
    public void anUnknownBillerShowsTheBackEndsError() throws Exception {
        bank.server.putBiller("{\"billerName\":\"SALIK\",\"consumerNo\":\"5012\"}");
        BillerListFragment[] list = new BillerListFragment[1];
        RewardsBillerListActivity activity = open(list);
        // Changing the loaded biller's consumer number to 9999 means no saved biller matches it,
        // so the row click gets the back end's error instead of a payment.
        list[0].getBillers().get(0).setConsumerNo("9999");
        ((LinearLayout) list[0].requireView()).getChildAt(0).performClick();
        // The alert appears only after the reply, so the test polls for its tag before it reads
        // the message.
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon") != null);
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon");
        assertEquals("No saved biller has this consumer number.",
                ((TextView) alert.requireView().findViewById(R.id.tv_alert_message)).getText().toString());
    }
}

/*
 * Tests how the new product activity turns its product_type extra into a first step. Each test
 * seeds the fake back end with static data, a loan or a credit card, then builds the activity. It
 * then waits for either a master fragment in R.id.content or an alert dialog tagged
 * CustomAlertDialogWithIcon. Type 101 loads static data and passes a savings product and the
 * reason code on. Type 107 sets up a loan deferral, or shows an in-progress alert when a deferral
 * is already running. Type 216, given a card answer, ends at the generic error alert.
 */
package com.bridenix.personalbanking.applynewproduct.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyNewProductActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void fetchesTheStaticDataThenShowsTheProductsFirstStep() throws Exception {
        // Static data is seeded under PROD_TYPE_ACCOUNT_SAVINGS. It is later read back from the
        // shared CommonUtils store to show that the fetch stored it.
        backEnd.server.putStaticData("PROD_TYPE_ACCOUNT_SAVINGS", "[{\"code\": \"SAV\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyNewProductActivity.class)
                .putExtra("product_type", "101")
                .putExtra("reason_code", "R1");
        ApplyNewProductActivity activity = Robolectric.buildActivity(ApplyNewProductActivity.class, intent).setup().get();
        // The step is added only after the static data call returns, so the test waits for it.
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null);

        assertEquals("SAV", CommonUtils.getAllStaticData().get("PROD_TYPE_ACCOUNT_SAVINGS").get(0).getCode());
        Fragment step = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(ApplyNewProductMasterFragment.class, step.getClass());
        // The product bean's code is the static data key, not the SAV code from inside the list.
        ApplyProductBean product = (ApplyProductBean) step.requireArguments().getParcelable("product");
        assertNotNull(product);
        assertEquals("PROD_TYPE_ACCOUNT_SAVINGS", product.getCode());
        assertEquals("R1", step.requireArguments().getString("reason_code"));
    }

    /**
     * Only product_type is set here, so no reason code reaches the step.
     */
    private static ApplyNewProductActivity open(String productType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyNewProductActivity.class)
                .putExtra("product_type", productType);
        return Robolectric.buildActivity(ApplyNewProductActivity.class, intent).setup().get();
    }

    /**
     * Waits for the alert tagged CustomAlertDialogWithIcon, then returns the text of the given
     * view id inside it. requireView throws if the dialog has no view.
     */
    private static String alert(ApplyNewProductActivity activity, int view) throws Exception {
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon") != null);
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon");
        return ((TextView) alert.requireView().findViewById(view)).getText().toString();
    }

    @Test
    public void loanDeferralSetsUpThenShowsTheDeferralStep() throws Exception {
        // A loan with no deferralStatus takes the setup path to a step.
        backEnd.server.putLoan("{\"loanNumber\": \"L1\"}");
        ApplyNewProductActivity activity = open("107");
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null);

        ApplyNewProductMasterFragment step = (ApplyNewProductMasterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertNotNull(step.getSetupLoanDeferralResponse());
        // The extra was the string 107, yet the fragment reads it as an int. So the activity
        // converts the type before passing it on.
        assertEquals(107, step.requireArguments().getInt("product_type"));
    }

    @Test
    public void aDeferralInProgressIsShownAsSuch() throws Exception {
        // An IN_PROGRESS deferral stops the journey at an alert with the in-progress title instead
        // of a step.
        backEnd.server.putLoan("{\"loanNumber\": \"L1\", \"deferralStatus\": \"IN_PROGRESS\"}");
        ApplyNewProductActivity activity = open("107");
        assertEquals(activity.getString(R.string.in_progress_request_title), alert(activity, R.id.tv_alert_title));
    }

    @Test
    public void theCreditCardListAnswerEndsAtTheScreensError() throws Exception {
        // With this card answer, type 216 does not reach a step. The screen shows its something
        // went wrong message instead.
        backEnd.server.putCreditCard("{\"cardMasked\": \"4000 **** 0001\"}");
        ApplyNewProductActivity activity = open("216");
        assertEquals(activity.getString(R.string.something_went_wrong), alert(activity, R.id.tv_alert_message));
    }
}

/*
 * Checks that the loan deferral activity keeps the LoanDetail it was started with and titles its
 * toolbar for payment deferral. It also checks that callers can drive its step progress bar to
 * full and then hide it. FABSharedPref is initialised with the test application before the
 * activity is built.
 */
package com.bridenix.personalbanking.applynewproduct.applyloan.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.models.loan.responses.LoanDetail;
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyLoanDeferralActivityTest {

    @Test
    public void opensOnTheChosenLoanAndShowsTheStep() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        // An empty LoanDetail is enough here, because only its arrival under the Loan_details key
        // is checked, not its fields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyLoanDeferralActivity.class)
                .putExtra("Loan_details", new LoanDetail());
        ApplyLoanDeferralActivity activity =
                Robolectric.buildActivity(ApplyLoanDeferralActivity.class, intent).setup().get();
        assertNotNull(activity.getPreSelectedLoan());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.title_payment_deferral_page), toolbar.getTitle().toString());

        FabNewProgressTopLayout progress = activity.findViewById(R.id.progress_bar);
        // FULL_STATE is expected to set the bar to 100.
        activity.updateProgressBar(FabNewProgressTopLayout.STEPPER_STATE.FULL_STATE);
        assertEquals(100, progress.getProgressBar().getProgress());
        // Hiding sets the whole progress layout to GONE, so it takes no space, rather than only
        // making it invisible.
        activity.hideProgressBar();
        assertEquals(View.GONE, progress.getVisibility());
    }
}

/*
 * Walks the payment deferral activity from setup to exit. The toolbar shows the defer payment
 * title, FULL_STATE fills the progress bar to 100, hiding makes the bar GONE, and a back press
 * finishes the activity. The activity needs no extras, only FABSharedPref initialised with the
 * test application.
 */
package com.bridenix.personalbanking.applynewproduct.deferpayment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentDeferralActivityTest {

    @Test
    public void showsTheStepAndGoesBack() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDeferralActivity.class);
        PaymentDeferralActivity activity = Robolectric.buildActivity(PaymentDeferralActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.title_defer_payment), toolbar.getTitle().toString());

        // The progress layout is looked up once and read after each call, so both the fill and the
        // hiding are seen on the same view.
        FabNewProgressTopLayout progress = activity.findViewById(R.id.progress_bar);
        activity.updateProgressBar(FabNewProgressTopLayout.STEPPER_STATE.FULL_STATE);
        assertEquals(100, progress.getProgressBar().getProgress());
        activity.hideProgressBar();
        assertEquals(View.GONE, progress.getVisibility());
        // A single back press is expected to finish the activity at this point.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

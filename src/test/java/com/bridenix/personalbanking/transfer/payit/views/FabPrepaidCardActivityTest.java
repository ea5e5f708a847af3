/*
 * Drives FabPrepaidCardActivity through its view binding. The intro RecyclerView holds three
 * items, and the first row shows the initial top title. The start button opens
 * TopUpBeneficiariesActivity for the EDIRHAM type and finishes the intro screen.
 */
package com.bridenix.personalbanking.transfer.payit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabPrepaidCardActivityTest {

    @Test
    public void itIntroducesTheCardAndStartSendsToItsBeneficiaries() {
        FabPrepaidCardActivity activity = Robolectric.buildActivity(FabPrepaidCardActivity.class).setup().get();
        RecyclerView list = activity.getBinding().adpayMenuList;
        // A RecyclerView creates child views only in a layout pass, so the list is measured and
        // given a 1000 by 2000 frame; without it getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.transfer_adp_initial_top_title),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_adpay_title)).getText().toString());

        activity.getBinding().letsStartButton.performClick();
        // Robolectric records the Intent passed to startActivity instead of launching it, and this
        // call returns that Intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopUpBeneficiariesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AddAndTransferActivity.EDIRHAM, next.getStringExtra(AddAndTransferActivity.BENEFICIARY_TYPE));
        assertTrue(activity.isFinishing());
    }
}

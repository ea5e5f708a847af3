/*
 * Checks two edit hosts. EditMyScheduleTransferActivity puts EditScheduleDetailFragment in its
 * content container with the Intent's Beneficiary under TRANSFER_DETAILS, and onSuccessDialog
 * replaces it with EditMyScheduleTransferSuccessFragment. EditSwiftBeneficiaryActivity gives
 * EditBenefMasterFragment the beneficiary's type as transfer_mode plus the international flag, and
 * a back press finishes it.
 */
package com.bridenix.personalbanking.transfer.scheduled_transfer.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.home.utils.Constant;
import com.bridenix.personalbanking.models.beneficiary.Beneficiary;
import com.bridenix.personalbanking.transfer.beneficiaries.views.EditBenefMasterFragment;
import com.bridenix.personalbanking.transfer.instanttransfer.edit.views.EditSwiftBeneficiaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Edit hosts hand what they were opened for to their first step. */
@RunWith(RobolectricTestRunner.class)
public class EditMyScheduleTransferActivityTest {

    @Test
    public void scheduleEditGetsTheTransferThenShowsSuccess() {
        Beneficiary transfer = new Beneficiary("SWIFT");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMyScheduleTransferActivity.class).putExtra(Constant.TRANSFER_DETAILS, transfer);
        EditMyScheduleTransferActivity activity = Robolectric.buildActivity(EditMyScheduleTransferActivity.class, intent).setup().get();
        EditScheduleDetailFragment detail = (EditScheduleDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The fragment's arguments use the same TRANSFER_DETAILS key the Intent used, and the
        // SWIFT type given to the constructor is read back from them.
        assertEquals("SWIFT", ((Beneficiary) detail.requireArguments().getParcelable(Constant.TRANSFER_DETAILS)).getType());
        activity.onSuccessDialog();
        // A fragment commit runs later on the main thread, so the looper is idled first; without
        // this the detail fragment would still be found.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof EditMyScheduleTransferSuccessFragment);
    }

    @Test
    public void swiftBeneficiaryEditGetsTheBeneficiaryAndItsMode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSwiftBeneficiaryActivity.class)
                .putExtra(EditSwiftBeneficiaryActivity.EDIT_BENEFICIARY, new Beneficiary("INTERNATIONAL"))
                .putExtra(EditSwiftBeneficiaryActivity.EDIT_INTERNATIONAL_BENEFICIARY, true);
        EditSwiftBeneficiaryActivity activity = Robolectric.buildActivity(EditSwiftBeneficiaryActivity.class, intent).setup().get();
        EditBenefMasterFragment edit = (EditBenefMasterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The beneficiary's INTERNATIONAL type reaches the fragment as the transfer_mode string;
        // no separate mode extra is sent.
        assertEquals("INTERNATIONAL", edit.requireArguments().getString("transfer_mode"));
        assertTrue(edit.requireArguments().getBoolean("edit_international_beneficiary"));
        activity.onBackPressed();
        // A back press on this screen finishes the host.
        assertTrue(activity.isFinishing());
    }
}

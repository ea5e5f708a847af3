package com.bridenix.personalbanking.transfer.instanttransfer.beneficiaries.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.widgets.v2.GenericAlertDialog;
import com.bridenix.personalbanking.dsk.views.DskDataHolder;
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternationalBeneficiariesActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Before
    public void keepTwoBeneficiaries() {
        backEnd.server.putInternationalBeneficiary("{\"nickName\":\"Mum\",\"number\":\"IN01\",\"type\":\"INTERNATIONAL_INSTANT\",\"country\":{\"code\":\"IN\"}}");
        backEnd.server.putInternationalBeneficiary("{\"nickName\":\"Landlord\",\"number\":\"GB02\",\"type\":\"INTERNATIONAL_SWIFT\"}");
        backEnd.server.putStandingInstruction("GB02");
    }

    private static RecyclerView rows(InternationalBeneficiariesActivity activity, int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.beneficiaryRecyclerView);
        CommonDataApiStoreTest.await(() -> { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return list.getChildCount() == count; });
        return list;
    }

    private static String nickName(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_beneficiary_nick_name)).getText().toString();
    }

    @Test
    public void showsTheBackEndsBeneficiaries() throws Exception {
        InternationalBeneficiariesActivity activity = Robolectric.buildActivity(InternationalBeneficiariesActivity.class).setup().get();
        RecyclerView list = rows(activity, 2);
        assertEquals("Mum", nickName(list, 0));
        assertEquals("Landlord", nickName(list, 1));
    }

    @Test
    public void aConfirmedDeleteIsRiskCheckedThenRemovedAtTheBackEnd() throws Exception {
        InternationalBeneficiariesActivity activity = Robolectric.buildActivity(InternationalBeneficiariesActivity.class).setup().get();
        rows(activity, 2).getChildAt(1).findViewById(R.id.iv_delete_beneficiary).performClick();
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GenericAlertDialog") != null);
        AlertDialog confirm = (AlertDialog) ((GenericAlertDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("GenericAlertDialog")).requireDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.alert_are_you_sure), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet") != null);
        assertNull(backEnd.server.getInternationalBeneficiary("GB02"));
        View sheet = ((GenericBottomSheetDetails) activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet")).requireView();
        assertEquals(activity.getString(R.string.html_text_beneficiary_deleted), ((TextView) sheet.findViewById(R.id.bottom_sheet_title)).getText().toString());
    }

    @Test
    public void aDeleteThatNeedsStepUpWaitsForTheSdksApproval() throws Exception {
        DskDataHolder.txnRef = null;
        backEnd.server.setStepUpRequired("DELETE_INTERNATIONAL_BENEFICIARY");
        InternationalBeneficiariesActivity activity = Robolectric.buildActivity(InternationalBeneficiariesActivity.class).setup().get();
        rows(activity, 2).getChildAt(0).findViewById(R.id.iv_delete_beneficiary).performClick();
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GenericAlertDialog") != null);
        AlertDialog confirm = (AlertDialog) ((GenericAlertDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("GenericAlertDialog")).requireDialog();
        shadowOf(Looper.getMainLooper()).idle();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CommonDataApiStoreTest.await(() -> "TXN1".equals(DskDataHolder.txnRef));
        shadowOf(Looper.getMainLooper()).idle();
        // The step-up goes to the authentication SDK, which is not initialised here and does not
        // answer: the delete is not sent.
        assertTrue(backEnd.server.getRiskTxn("TXN1").get("stepUp").getAsBoolean());
        assertNotNull(backEnd.server.getInternationalBeneficiary("IN01"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet"));
    }
}

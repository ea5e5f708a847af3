package com.bridenix.personalbanking.transfer.instanttransfer.edit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.widget.TextView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.widgets.v2.GenericBottomSheetDetails;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.Beneficiary;
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.InternationalWalletBeneficiary;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditInternationalBeneficiaryActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    private static Intent edit(Beneficiary beneficiary) {
        return new Intent(RuntimeEnvironment.getApplication(), EditInternationalBeneficiaryActivity.class)
                .putExtra(EditInternationalBeneficiaryActivity.BENEFICIARY_EDIT_DETAILS, beneficiary)
                .putExtra(EditInternationalBeneficiaryActivity.EDIT_INSTANT_BENEFICIARY, true);
    }

    /**
     * A wallet (or instant) beneficiary, as the beneficiaries list sends it, gets its edit graph,
     * whose start (the edit form) names no fragment class: the forms are not recovered, and
     * onCreate stops there. A kind with no edit graph opens the screen whole, and the save the
     * forms would start (editBeneficiary) runs through the risk check to the back end, which keeps
     * the change, and the success sheet shows.
     */
    @Test
    public void aWalletOpensUpToItsMissingFormAndASavedChangeIsKeptAtTheBackEnd() throws Exception {
        InternationalWalletBeneficiary wallet = new InternationalWalletBeneficiary();
        wallet.setNumber("W01");
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> Robolectric.buildActivity(EditInternationalBeneficiaryActivity.class, edit(wallet)).create());
        assertEquals("Fragment class was not set", e.getMessage());

        backEnd.server.putInternationalBeneficiary("{\"nickName\":\"Landlord\",\"number\":\"GB02\",\"type\":\"INTERNATIONAL_SWIFT\"}");
        Beneficiary changed = new Beneficiary();
        changed.setNumber("GB02");
        changed.setNickName("Old landlord");
        EditInternationalBeneficiaryActivity activity = Robolectric.buildActivity(EditInternationalBeneficiaryActivity.class, edit(changed)).setup().get();
        activity.editBeneficiary();
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet") != null);
        assertEquals("Old landlord", backEnd.server.getInternationalBeneficiary("GB02").get("nickName").getAsString());
        TextView title = ((GenericBottomSheetDetails) activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet"))
                .requireView().findViewById(R.id.bottom_sheet_title);
        assertEquals(activity.getString(R.string.beneficiary_details_edit_success), title.getText().toString());
    }
}

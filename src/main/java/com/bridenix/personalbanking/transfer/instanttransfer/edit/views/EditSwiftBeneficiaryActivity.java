/*
 * Opens the edit-beneficiary flow for one beneficiary handed over in the launching intent.
 * onCreate sets up the toolbar, then passes the intent's beneficiary and its international flag to
 * navigateToEditBeneficiary. That method packs them into the arguments of a new
 * EditBenefMasterFragment and pushes it.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.edit.views;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.models.beneficiary.Beneficiary;
import com.bridenix.personalbanking.transfer.beneficiaries.views.EditBenefMasterFragment;

public class EditSwiftBeneficiaryActivity extends AbstractActivity {

    /**
     * Intent extra keys that callers use when launching this activity. The international flag
     * defaults to false when it is absent.
     */
    public static String EDIT_BENEFICIARY = "edit_beneficiary";
    public static String EDIT_INTERNATIONAL_BENEFICIARY = "edit_international_beneficiary";

    @Override
    public boolean isUplift() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_swift_beneficiary);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, R.drawable.transfer_menu_icon, getString(R.string.done));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.view_toggle_selected_text));
        enableBackNavigation();
        // The launching intent must carry a Beneficiary under EDIT_BENEFICIARY, because
        // navigateToEditBeneficiary calls getType on it.
        navigateToEditBeneficiary((Beneficiary)getIntent().getParcelableExtra(EDIT_BENEFICIARY),(Boolean) getIntent().getBooleanExtra(EDIT_INTERNATIONAL_BENEFICIARY,false) );
    }

    private void navigateToEditBeneficiary(Beneficiary beneficiary,boolean isInternationalbeneficiary) {
        Fragment fragment = new EditBenefMasterFragment();
        Bundle  bundle = new Bundle();
        // This literal key has the same value as EDIT_INTERNATIONAL_BENEFICIARY.
        bundle.putBoolean("edit_international_beneficiary",isInternationalbeneficiary);

        bundle.putString("transfer_mode", beneficiary.getType());
        // The same Beneficiary object is stored under two argument keys, "beneficiary_mode" and
        // "BACK_UP_BENEF".
        bundle.putParcelable("beneficiary_mode", beneficiary);
        bundle.putParcelable("BACK_UP_BENEF", beneficiary);
        fragment.setArguments(bundle);
        pushFragment(fragment);

    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so the activity closes even if the
        // back press only popped a fragment.
        super.onBackPressed();
        finish();
    }
}

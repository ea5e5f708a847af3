package com.bridenix.personalbanking.transfer.instanttransfer.add.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The add screen opens as the beneficiaries list opens it (add.beneficiary.type true): its layout
 * and toolbar are set up, then its graph is set, and the graph's start (the add form) names no
 * fragment class, since the flow's fragments are not recovered. onCreate stops there, before its
 * view model and the observers of the risk check, the SDK's approval and the add are made, so
 * addBeneficiary and the success dialog are not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBeneficiaryActivityTest {

    @Test
    public void openingStopsAtTheFlowsStartWhoseFragmentIsNotRecovered() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBeneficiaryActivity.class)
                .putExtra(AddBeneficiaryActivity.ADD_INTERNATIONAL, true);
        ActivityController<AddBeneficiaryActivity> controller = Robolectric.buildActivity(AddBeneficiaryActivity.class, intent);
        IllegalStateException e = assertThrows(IllegalStateException.class, controller::create);
        assertEquals("Fragment class was not set", e.getMessage());
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        assertEquals(controller.get().getString(R.string.add_beneficiary), toolbar.getTitle().toString());
    }
}

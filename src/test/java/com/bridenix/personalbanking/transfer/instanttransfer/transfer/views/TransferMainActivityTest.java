/*
 * Robolectric checks that three host activities choose their content from the launch Intent.
 * TransferMainActivity loads its transfer navigation graph and carries the beneficiary as the
 * graph's default "Beneficiary" argument. AddAndTransferActivity picks its graph and toolbar title
 * from a beneficiary type. TopUpBeneficiaryDeleteActivity puts its delete fragment in its content
 * container. Each activity is built through setup(), which runs create, start and resume, so views
 * and fragments exist before the assertions, and the second and third hosts are also launched with
 * no extras to check that they finish.
 */
package com.bridenix.personalbanking.transfer.instanttransfer.transfer.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.PayItBeneficiary;
import com.bridenix.personalbanking.transfer.instanttransfer.add.model.PrePaidCardBeneficiary;
import com.bridenix.personalbanking.transfer.payit.views.AddAndTransferActivity;
import com.bridenix.personalbanking.transfer.payit.views.TopUpBeneficiaryDeleteActivity;
import com.bridenix.personalbanking.transfer.payit.views.TopUpBeneficiaryDeleteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Transfer and top-up hosts pick their flow from the beneficiary or type they are opened for. */
@RunWith(RobolectricTestRunner.class)
public class TransferMainActivityTest {

    /**
     * Finds the fragment in the given container, casts it to NavHostFragment and returns its
     * controller. A container holding another fragment type fails the cast, and an empty container
     * gives a NullPointerException.
     */
    private static NavController nav(FragmentActivity activity, int host) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(host)).getNavController();
    }

    @Test
    public void theBeneficiaryKindPicksTheTransferGraph() {
        PrePaidCardBeneficiary card = new PrePaidCardBeneficiary();
        // The prepaid card goes in under BENEFICIARY_DETAILS, the key the activity reads to choose
        // its graph.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferMainActivity.class)
                .putExtra(TransferMainActivity.BENEFICIARY_DETAILS, card);
        TransferMainActivity activity = Robolectric.buildActivity(TransferMainActivity.class, intent).setup().get();
        NavController nav = nav(activity, R.id.nav_host_fragment);
        assertEquals(R.id.transfer_triplea_navigation, nav.getGraph().getId());
        // The card sent in the Intent becomes the default value of the graph's "Beneficiary"
        // argument, so the start destination gets it without a separate Bundle; only its type is
        // checked.
        assertTrue(nav.getGraph().getArguments().get("Beneficiary").getDefaultValue() instanceof PrePaidCardBeneficiary);
    }

    @Test
    public void addAndTransferAndDeleteFollowTheirType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAndTransferActivity.class)
                .putExtra(AddAndTransferActivity.BENEFICIARY_TYPE, AddAndTransferActivity.EDIRHAM);
        AddAndTransferActivity add = Robolectric.buildActivity(AddAndTransferActivity.class, intent).setup().get();
        // An EDIRHAM type selects the e-dirham graph inside payit_host_fragment, and the toolbar
        // title comes from the matching e-dirham top-up string.
        assertEquals(R.id.e_dirham_navigation, nav(add, R.id.payit_host_fragment).getGraph().getId());
        assertEquals(add.getString(R.string.transfer_flow_edirhamTopup), ((Toolbar) add.findViewById(R.id.toolbar_layout)).getTitle().toString());
        // The same activity built with no Intent extras has no type, and it is expected to call
        // finish during setup.
        assertTrue(Robolectric.buildActivity(AddAndTransferActivity.class).setup().get().isFinishing());

        intent = new Intent(RuntimeEnvironment.getApplication(), TopUpBeneficiaryDeleteActivity.class)
                .putExtra(TopUpBeneficiaryDeleteActivity.BENEFICIARY, new PayItBeneficiary());
        // The delete host takes a PayItBeneficiary under its BENEFICIARY key.
        TopUpBeneficiaryDeleteActivity delete = Robolectric.buildActivity(TopUpBeneficiaryDeleteActivity.class, intent).setup().get();
        assertEquals(delete.getString(R.string.pay_it_beneficiaries), ((Toolbar) delete.findViewById(R.id.coreToolbar)).getTitle().toString());
        assertTrue(delete.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TopUpBeneficiaryDeleteFragment);
        // With no beneficiary extra the delete host also finishes during setup.
        assertTrue(Robolectric.buildActivity(TopUpBeneficiaryDeleteActivity.class).setup().get().isFinishing());
    }
}

/*
 * Checks how the group and single payee-transfer hosts pass their Intent extras to the first
 * navigation step. DYNAMIC_OFFER_ID reaches the step's arguments as PAYEE_CODE. The group host
 * passes the PAYEE_DATA list on with its size unchanged. The single host's step gets a Payee under
 * PAYEE_DATA even though the Intent carries none, and its setProgressVisibility is driven to hide
 * the progress view.
 */
package com.bridenix.personalbanking.transfer.payee.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Bundle;

import com.bridenix.personalbanking.models.payeetransfer.response.Payee;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PayeeTransferActivityTest {

    private static NavController nav(FragmentActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    @Test
    public void groupAndSingleTransfersStartTheirStepWithThePayees() {
        ArrayList<Payee> payees = new ArrayList<>();
        payees.add(new Payee());
        Intent group = new Intent(RuntimeEnvironment.getApplication(), PayeeGroupActivity.class)
                .putExtra("DYNAMIC_OFFER_ID", "GRP7").putParcelableArrayListExtra("PAYEE_DATA", payees);
        NavController nav = nav(Robolectric.buildActivity(PayeeGroupActivity.class, group).setup().get());
        assertEquals(R.id.payeeGroupTransactionFragment, nav.getCurrentDestination().getId());
        // The arguments come from the back-stack entry of the start destination, which holds the
        // Bundle the graph started with; one Payee in gives a list of size 1.
        Bundle args = nav.getBackStackEntry(R.id.payeeGroupTransactionFragment).getArguments();
        assertEquals("GRP7", args.getString("PAYEE_CODE"));
        assertEquals(1, args.getParcelableArrayList("PAYEE_DATA").size());

        // Only DYNAMIC_OFFER_ID is sent here, with no PAYEE_DATA.
        Intent single = new Intent(RuntimeEnvironment.getApplication(), PayeeTransferActivity.class).putExtra("DYNAMIC_OFFER_ID", "P1");
        PayeeTransferActivity activity = Robolectric.buildActivity(PayeeTransferActivity.class, single).setup().get();
        args = nav(activity).getBackStackEntry(R.id.payeeTransferAmountFragment).getArguments();
        assertEquals("P1", args.getString("PAYEE_CODE"));
        // The step still receives a Payee, so one is supplied on the host side when the Intent has
        // none.
        assertTrue(args.getParcelable("PAYEE_DATA") instanceof Payee);
        activity.setProgressVisibility(android.view.View.GONE);
        // isShown is false once the view or any ancestor is not VISIBLE.
        assertFalse(activity.findViewById(R.id.progressITXTCIP).isShown());
    }
}

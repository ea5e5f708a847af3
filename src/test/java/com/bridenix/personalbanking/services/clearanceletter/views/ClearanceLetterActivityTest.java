/*
 * Builds each letter host with or without its setup extra and reads the current destination of its
 * navigation controller, so each pair of response flags is matched to the fragment the graph
 * starts on. destination casts the fragment in the given container to NavHostFragment. clearance
 * and liability differ only in activity, extra key and container id.
 */
package com.bridenix.personalbanking.services.clearanceletter.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.models.account.responses.ClearanceLetterCardsResponse;
import com.bridenix.personalbanking.models.account.responses.LiabilityLoanCardsResponse;
import com.bridenix.personalbanking.services.liabilityletter.views.LiabilityLetterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clearance and liability letter hosts open on the step their setup response calls for. */
@RunWith(RobolectricTestRunner.class)
public class ClearanceLetterActivityTest {

    private static int destination(FragmentActivity activity, int host) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(host))
                .getNavController().getCurrentDestination().getId();
    }

    /**
     * A null setup leaves the extra out, so the host starts with nothing to read.
     */
    private static int clearance(ClearanceLetterCardsResponse setup) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClearanceLetterActivity.class);
        if (setup != null) intent.putExtra("clearance_setup", setup);
        return destination(Robolectric.buildActivity(ClearanceLetterActivity.class, intent).setup().get(), R.id.nav_host_fragment);
    }

    private static int liability(LiabilityLoanCardsResponse products) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiabilityLetterActivity.class);
        if (products != null) intent.putExtra("liability_products", products);
        return destination(Robolectric.buildActivity(LiabilityLetterActivity.class, intent).setup().get(), R.id.fragmentContainerView);
    }

    @Test
    public void clearanceStartsWhereItsSetupSends() {
        // With both flags false the clearance flow starts at card selection, false then true gives
        // the no-account step, and true with true gives the no-dashboard step.
        assertEquals(R.id.clearanceCardSelectionFragment, clearance(new ClearanceLetterCardsResponse(false, false)));
        assertEquals(R.id.clearanceLetterNoAccFragment, clearance(new ClearanceLetterCardsResponse(false, true)));
        assertEquals(R.id.clearanceLetterNoDashboardFragment, clearance(new ClearanceLetterCardsResponse(true, true)));
        // A missing setup lands on the same no-dashboard step as two true flags.
        assertEquals(R.id.clearanceLetterNoDashboardFragment, clearance(null));
    }

    @Test
    public void liabilityStartsWhereItsProductsSend() {
        // For liability, false and false open the options, false and true the not-eligible step,
        // and true with false the no-products step.
        assertEquals(R.id.navigation_liability_options, liability(new LiabilityLoanCardsResponse(false, false)));
        assertEquals(R.id.navigation_liability_not_eligible, liability(new LiabilityLoanCardsResponse(false, true)));
        assertEquals(R.id.navigation_no_liability_products, liability(new LiabilityLoanCardsResponse(true, false)));
        // Without a products extra the host lands on the no-products step.
        assertEquals(R.id.navigation_no_liability_products, liability(null));
    }
}

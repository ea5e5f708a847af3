/*
 * Exercises TopUpBeneficiariesActivity for each beneficiary type. For PAYIT it hosts
 * PayItListFragment and registers itself as the list's listener. The availability callback sets
 * the header text, the edit button toggles delete mode and relabels itself Done, and reporting no
 * beneficiaries leaves delete mode. A missing type, EDIRHAM and DUBAI_FIRST_CARD each make the
 * activity finish, and creating PayItBillerListActivity is expected to throw an
 * UnsatisfiedLinkError naming NavigationUpClickHandler.
 */
package com.bridenix.personalbanking.transfer.payit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopUpBeneficiariesActivityTest {

    private static TopUpBeneficiariesActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopUpBeneficiariesActivity.class);
        // A null type leaves the extra out entirely, so the activity finds no key rather than a
        // null value.
        if (type != null) intent.putExtra(TopUpBeneficiariesActivity.BENEFICIARY_TYPE, type);
        return Robolectric.buildActivity(TopUpBeneficiariesActivity.class, intent).setup().get();
    }

    @Test
    public void payItListReportsItsBeneficiariesAndEditSwitchesDeleteMode() {
        TopUpBeneficiariesActivity activity = open(TopUpBeneficiariesActivity.PAYIT);
        PayItListFragment list = (PayItListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertSame(activity, list.getBeneficiariesListener());
        // The callback is called directly, acting as if the list had found beneficiaries.
        list.getBeneficiariesListener().onBeneficiariesAvailable(true);
        assertEquals(activity.getString(R.string.added_accounts), ((TextView) activity.findViewById(R.id.txt_beneficiary_header)).getText().toString());
        TextView edit = activity.findViewById(R.id.edit_button);
        edit.performClick();
        assertTrue(list.isInDeleteMode());
        assertEquals(activity.getString(R.string.done), edit.getText().toString());
        // Reporting no beneficiaries while in delete mode turns delete mode off.
        list.getBeneficiariesListener().onBeneficiariesAvailable(false);
        assertFalse(list.isInDeleteMode());
    }

    @Test
    public void unknownOrSwitchedOffFlowsClose() {
        assertTrue(open(null).isFinishing());
        assertTrue(open(TopUpBeneficiariesActivity.EDIRHAM).isFinishing());
        assertTrue(open(TopUpBeneficiariesActivity.DUBAI_FIRST_CARD).isFinishing());
    }

    @Test
    public void billerListStopsAtTheHiddenUpHandler() {
        // create() alone is enough to reach the failure; the error is raised before any later
        // lifecycle step.
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildActivity(PayItBillerListActivity.class).create());
        // The error message is also the assertion text, so a different link failure shows its
        // actual message.
        assertTrue(e.getMessage(), e.getMessage().contains("NavigationUpClickHandler"));
    }
}

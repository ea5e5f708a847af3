/*
 * Builds three payment host activities and reads each one's NavController to check which
 * destination its graph starts on. The add-new host also copies the provider card from its intent
 * into the graph's arguments and shows a progress view driven by setFlowProgress. Its toolbar
 * close item goes through a confirmation dialog: No keeps the screen open and Yes finishes it.
 */
package com.bridenix.personalbanking.paymentsv2.view.addnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.models.customer.Card;
import com.bridenix.personalbanking.paymentsv2.view.addautomatic.AddAutomaticPaymentActivity;
import com.bridenix.personalbanking.paymentsv2.view.utility.UtilityPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The payment hosts start their graph with what they were opened for; close asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class AddNewPaymentActivityTest {

    /**
     * Looks up the NavHostFragment by container id and returns its controller; the cast fails if
     * the container holds another fragment type.
     */
    private static NavController nav(FragmentActivity activity, int host) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(host)).getNavController();
    }

    @Test
    public void addNewPaymentStartsWithItsProviderAndCloseAsks() {
        // The provider card is built with the id the graph argument must later return, with a null
        // second field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewPaymentActivity.class)
                .putExtra(AddNewPaymentActivity.SERVICE_PROVIDER, new Card("DEWA", null));
        AddNewPaymentActivity activity = Robolectric.buildActivity(AddNewPaymentActivity.class, intent).setup().get();
        NavController nav = nav(activity, R.id.nav_host_fragment_container);
        assertEquals(R.id.add_new_payment_graph_details, nav.getCurrentDestination().getId());
        // The provider extra becomes the default value of the graph's SERVICE_PROVIDER argument,
        // so destinations can read it from the graph itself.
        assertEquals("DEWA", ((Card) nav.getGraph().getArguments().get(AddNewPaymentActivity.SERVICE_PROVIDER).getDefaultValue()).getCardId());
        Toolbar toolbar = activity.findViewById(R.id.toolbar_view);
        assertEquals(activity.getString(R.string.add_new_payment), toolbar.getTitle().toString());
        // Hiding first and then setting 40 shows that setFlowProgress makes the progress view
        // visible again by itself.
        activity.hideProgressView();
        activity.setFlowProgress(40);
        assertEquals(View.VISIBLE, activity.getProgressView().getVisibility());

        // performIdentifierAction runs the close item's handler as a tap would. The dialog is
        // added by a fragment transaction, so the looper is idled before the tag lookup.
        toolbar.getMenu().performIdentifierAction(R.id.action_close, 0);
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon");
        dialog.requireView().findViewById(R.id.btn_process_cancel_no).performClick();
        // Choosing No leaves the activity open, and a second close must open a new prompt.
        assertFalse(activity.isFinishing());
        toolbar.getMenu().performIdentifierAction(R.id.action_close, 0);
        ShadowLooper.idleMainLooper();
        // This time the dialog is reached through getCustomAlertDialog instead of the tag, and its
        // Yes finishes the activity.
        activity.getCustomAlertDialog().requireView().findViewById(R.id.btn_process_cancel_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void automaticAndUtilityPaymentsStartTheirGraphs() {
        AddAutomaticPaymentActivity automatic = Robolectric.buildActivity(AddAutomaticPaymentActivity.class).setup().get();
        assertEquals(R.id.nav_add_automatic_payments_details, nav(automatic, R.id.frameLayout_nav).getCurrentDestination().getId());
        // The automatic host reports true from isAutomaticPayment, and the utility host reports
        // false from isAddNewPayment.
        assertTrue(automatic.isAutomaticPayment());
        UtilityPaymentActivity utility = Robolectric.buildActivity(UtilityPaymentActivity.class).setup().get();
        assertEquals(R.id.pay_utility_graph_details, nav(utility, R.id.nav_host_fragment_container).getCurrentDestination().getId());
        assertFalse(utility.isAddNewPayment());
    }
}

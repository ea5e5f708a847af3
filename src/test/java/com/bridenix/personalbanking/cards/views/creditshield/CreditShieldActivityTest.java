/*
 * Walks the credit shield activity from start to exit. A CreditShieldMasterFragment fills
 * R.id.content, and the close action opens a confirmation dialog tagged CustomAlertDialogWithIcon
 * with the does-not-complete message. Confirming with yes finishes the activity.
 */
package com.bridenix.personalbanking.cards.views.creditshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CreditShieldActivityTest {

    @Test
    public void opensTheJourneyAndClosingItAsksThenCloses() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditShieldActivity.class)
                .putExtra("carddetails", "4111");
        CreditShieldActivity activity = Robolectric.buildActivity(CreditShieldActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CreditShieldMasterFragment);

        Toolbar toolbar = activity.findViewById(R.id.toolbarCustomer);
        // The close item is added to the menu first, so there is an item with that id for the next
        // line to fire.
        toolbar.getMenu().add(0, R.id.action_close, 0, R.string.str_close);
        toolbar.getMenu().performIdentifierAction(R.id.action_close, 0);
        // The dialog's show is queued on the main looper, and idling runs it so that the tag
        // lookup below can find the dialog.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon");
        assertNotNull(dialog);
        // The message and button are looked up on the Dialog itself rather than on the fragment's
        // view.
        android.view.View view = dialog.getDialog().findViewById(R.id.tv_process_cancel_title);
        assertEquals(activity.getString(R.string.credit_shield_does_not_complete), ((android.widget.TextView) view).getText().toString());
        // Confirming with yes is expected to finish the activity straight away.
        dialog.getDialog().findViewById(R.id.btn_process_cancel_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}

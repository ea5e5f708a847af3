/*
 * Opens TransferActivity for the SMS_CASH type with a source value. It checks the rapid-cash
 * toolbar title, that TransferMasterFragment holds the matching TransferTypes mode and source, and
 * that a negative progress hides the progress view. The close menu item shows a GenericAlertDialog
 * with the cancel message, and confirming it finishes the activity.
 */
package com.bridenix.personalbanking.transfer.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.models.enums.TransferTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    @Test
    public void itSetsUpTheTransferOfItsTypeAndCloseEndsTheTask() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)
                .putExtra(TransferActivity.TRANSFER_TYPE, "SMS_CASH")
                .putExtra(TransferActivity.TRANSFER_SOURCE, "AE070331234567890123456");
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.rapid_cash_title), toolbar.getTitle().toString());
        TransferMasterFragment fragment = (TransferMasterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The string extra SMS_CASH becomes the TransferTypes constant of the same name.
        assertEquals(TransferTypes.SMS_CASH, fragment.getTransferMode());
        // The source string reaches the fragment unchanged.
        assertEquals("AE070331234567890123456", fragment.getSourceTransferMoney());

        // A value of -1 sets the progress view to GONE.
        activity.updateProgress(-1);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        toolbar.getMenu().performIdentifierAction(R.id.action_close, 0);
        // The dialog fragment is added through a fragment transaction, so the looper is idled
        // before the GenericAlertDialog tag is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GenericAlertDialog")).getDialog();
        assertEquals(activity.getString(R.string.msg_rapid_cash_process_cancel),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the cancel prompt finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests the close action of the beneficiaries and scheduled transfers hosts. close triggers the
 * toolbar's close menu item, runs the main looper so the dialog fragment is added and its view
 * created, finds the dialog by tag and checks the question it shows. The tests answer no and then
 * yes on the beneficiaries screen, and on the scheduled transfers screen push the edit step to see
 * the question change.
 */
package com.bridenix.personalbanking.transfer.beneficiaries.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.transfer.scheduled_transfer.views.EditScheduleTransferMasterFragment;
import com.bridenix.personalbanking.transfer.scheduled_transfer.views.MyScheduledTransfersActivity;
import com.bridenix.personalbanking.common.builders.AbstractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The beneficiaries and scheduled transfers hosts: their close item asks before leaving, in the words of the step on screen. */
@RunWith(RobolectricTestRunner.class)
public class MyBeneficiaryActivityTest {

    /**
     * Works for any AbstractActivity whose toolbar menu has action_close. Callers answer or
     * dismiss the previous dialog before calling again, so the tag lookup finds only the one just
     * opened.
     */
    private DialogFragment close(AbstractActivity activity, String expected) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_close, 0);
        // The dialog fragment is shown through a fragment transaction, so the looper must run
        // before findFragmentByTag and requireView can see it.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon");
        assertEquals(expected, ((TextView) dialog.requireView().findViewById(R.id.tv_process_cancel_title)).getText().toString());
        return dialog;
    }

    @Test
    public void closeAsksThenLeavesTheBeneficiaries() {
        // Initialised inside each test, since this class has no @Before method.
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        MyBeneficiaryActivity activity = Robolectric.buildActivity(MyBeneficiaryActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyBeneficiaryFragment);
        DialogFragment dialog = close(activity, activity.getString(R.string.msg_process_cancel_beneficiary));
        // Answering no keeps the user on the screen.
        dialog.requireView().findViewById(R.id.btn_process_cancel_no).performClick();
        assertFalse(activity.isFinishing());
        dialog = close(activity, activity.getString(R.string.msg_process_cancel_beneficiary));
        // Answering yes finishes the activity.
        dialog.requireView().findViewById(R.id.btn_process_cancel_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scheduledTransfersEditStepHasItsOwnQuestion() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        MyScheduledTransfersActivity activity = Robolectric.buildActivity(MyScheduledTransfersActivity.class).setup().get();
        // The first dialog is dismissed and the looper run, so it is gone before the edit step is
        // pushed and close is called again.
        close(activity, activity.getString(R.string.msg_process_cancel_transfer)).dismiss();
        ShadowLooper.idleMainLooper();
        // With the edit fragment on top, the same close action is expected to ask the
        // edit-specific question.
        activity.pushFragment(new EditScheduleTransferMasterFragment());
        ShadowLooper.idleMainLooper();
        close(activity, activity.getString(R.string.msg_scheduled_transfer_edit_cancel));
    }
}

/*
 * Checks that the process-cancel dialog, built from the view CommonUtils makes for a
 * YesNoListener, passes each of its two buttons to the matching callback. A real StayTunedActivity
 * hosts the dialog. The recorded answers show both which callback each click reached and the order
 * the clicks happened in.
 */
package com.bridenix.personalbanking.utils;

import static org.junit.Assert.assertEquals;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.listener.YesNoListener;
import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomAlertDialogWithIconsUtilTest {

    @Test
    public void processCancelQuestionReportsTheAnswer() {
        StayTunedActivity activity = Robolectric.buildActivity(StayTunedActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        CustomAlertDialogWithIcon dialog = CustomAlertDialogWithIconsUtil.getProcessCancelDialog(
                CommonUtils.getViewForProcessCancellation(activity, new YesNoListener() {
                    @Override
                    public void onYesClicked() {
                        answers.add("yes");
                    }

                    @Override
                    public void onNoClicked() {
                        answers.add("no");
                    }
                }));
        dialog.show(activity);
        // Lets work queued on the main looper run, so the view that requireView returns is in
        // place before the buttons are looked up.
        ShadowLooper.idleMainLooper();
        // No is clicked before yes so the expected list ["no", "yes"] can only match if each
        // button calls its own callback, and not if both map to one.
        dialog.requireView().findViewById(R.id.btn_process_cancel_no).performClick();
        dialog.requireView().findViewById(R.id.btn_process_cancel_yes).performClick();
        assertEquals(List.of("no", "yes"), answers);
    }
}

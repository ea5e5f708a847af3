/*
 * Opens the OTP splash screen with a six-digit code in its intent and lets the main looper run so
 * that the in-app OTP dialog is added. It checks that the dialog received the code and hides its
 * progress view. A second intent delivered to the running activity switches the dialog to its
 * progress state, and back press then leaves the activity open.
 */
package com.bridenix.personalbanking.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.otp.dialogfragment.OTPInAppDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OTPSplashActivityTest {

    @Test
    public void itShowsTheOtpDialogAndANewIntentSwitchesItToProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPSplashActivity.class).putExtra("otp", "123456");
        ActivityController<OTPSplashActivity> controller = Robolectric.buildActivity(OTPSplashActivity.class, intent).setup();
        OTPSplashActivity activity = controller.get();
        // The dialog is committed through the main looper, so without idling findFragmentByTag
        // would find nothing yet.
        ShadowLooper.idleMainLooper();
        OTPInAppDialogFragment dialog = (OTPInAppDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(OTPInAppDialogFragment.TAG);
        assertEquals("123456", dialog.requireArguments().getString("otp"));
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.otp_progress).getVisibility());

        // newIntent delivers a copy of the first intent to the live activity through onNewIntent,
        // and the existing dialog must react to it.
        controller.newIntent(new Intent(intent));
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.otp_progress).getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}

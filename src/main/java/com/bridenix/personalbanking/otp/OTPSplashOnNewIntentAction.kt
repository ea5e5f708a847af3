/*
 * Switches the given OTP dialog to its progress bar when the activity receives a new intent.
 */
package com.bridenix.personalbanking.otp

import com.bridenix.personalbanking.otp.dialogfragment.OTPInAppDialogFragment

internal class OTPSplashOnNewIntentAction(val fragment : OTPInAppDialogFragment, val activity : OTPSplashActivity) {
    fun invoke() {
        fragment.displayProgressBar()
    }
}

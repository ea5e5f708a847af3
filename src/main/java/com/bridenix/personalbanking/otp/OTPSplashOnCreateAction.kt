/*
 * Shows the activity's OTP dialog under its tag; throws if the dialog field is still null.
 */
package com.bridenix.personalbanking.otp

import com.bridenix.personalbanking.otp.dialogfragment.OTPInAppDialogFragment

internal class OTPSplashOnCreateAction(val activity : OTPSplashActivity) {
    fun invoke() {
        activity.dialog!!.show(activity.supportFragmentManager, OTPInAppDialogFragment.TAG)
    }
}

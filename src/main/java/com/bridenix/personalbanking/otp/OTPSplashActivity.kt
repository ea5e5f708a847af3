/*
 * Hosts the in-app OTP dialog: onCreate builds it from a copy of the launch intent and shows it,
 * and each later intent switches that dialog to its progress bar.
 */
package com.bridenix.personalbanking.otp

import android.content.Intent
import android.os.Bundle

import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.otp.dialogfragment.OTPInAppDialogFragment

class OTPSplashActivity : AbstractActivity() {
    var dialog: OTPInAppDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent.clone() as Intent

        // Assigned before the create action runs, since that action reads it with !!.
        dialog = OTPInAppDialogFragment.newInstance(intent)
        OTPSplashOnCreateAction(this@OTPSplashActivity).invoke()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        dialog?.apply {
            OTPSplashOnNewIntentAction(this, this@OTPSplashActivity).invoke()
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored on this screen
    }
}

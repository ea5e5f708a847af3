/*
 * The in-app OTP dialog OTPSplashActivity shows, made from the intent that opened the screen;
 * displayProgressBar switches it to its progress bar when a new intent arrives.
 */
package com.bridenix.personalbanking.otp.dialogfragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.bridenix.personalbanking.R

class OTPInAppDialogFragment : DialogFragment() {

    private var showProgress = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_otp_in_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateProgress()
    }

    fun displayProgressBar() {
        showProgress = true
        updateProgress()
    }

    private fun updateProgress() {
        view?.findViewById<ProgressBar>(R.id.otp_progress)?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    companion object {
        const val TAG = "OTPInAppDialogFragment"

        fun newInstance(intent: Intent): OTPInAppDialogFragment =
            OTPInAppDialogFragment().apply { arguments = intent.extras }
    }
}

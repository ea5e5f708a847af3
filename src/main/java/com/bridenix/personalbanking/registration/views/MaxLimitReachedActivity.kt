/*
 * Shows a device-limit-reached screen by reusing the Emirates ID landing layout with its own
 * image, title, subtitle and button text. On creation it asks MaxLimitReachedViewModel to send a
 * notification for the customer number from the launching intent, and toggles a progress dialog
 * from the view model's loading LiveData.
 */
package com.bridenix.personalbanking.registration.views

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.appdynamics.eumagent.runtime.c_2
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.databinding.FragmentEmiratesIdLandingBinding
import com.bridenix.personalbanking.instantpayment.utils.isFromAaniApp
import com.bridenix.personalbanking.instantpayment.utils.takeBackToAani

class MaxLimitReachedActivity : AbstractActivity() {

    private lateinit var bindingView: FragmentEmiratesIdLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any view below is touched, since
        // bindingView is lateinit.
        bindingView = FragmentEmiratesIdLandingBinding.inflate(layoutInflater)
        setContentView(bindingView.root)
        bindingView.headerImage.setImageResource(R.drawable.ic_icon_digital_passport)
        bindingView.headerTitleView.setText(R.string.device_limit_reached)
        bindingView.subHeaderTitleView.setText(R.string.device_limit_sub_title)
        bindingView.scanEidButton.setText(R.string.retry)
        window.statusBarColor = ContextCompat.getColor(this, R.color.fab_color)

        val viewModel = ViewModelProviders.of(this)
            .get(MaxLimitReachedViewModel::class.java)
        // getStringExtra yields null when the intent has no CUSTOMER_NUMBER, and that null is
        // passed on unchanged.
        viewModel.sendDeviceLimitReachedNotification(intent.getStringExtra("CUSTOMER_NUMBER"))
        // Both observers follow this activity's lifecycle and ignore the emitted value; each
        // emission only shows or hides the dialog.
        viewModel.showLoading.observe(this) { showProgresDialog() }
        viewModel.dismissLoading.observe(this) { hideProgressDialog() }

        c_2.C(bindingView.scanEidButton) {
            // When launched from the Aani app the button returns there and finishes this screen;
            // otherwise it redirects to login or registration.
            if (isFromAaniApp()) {
                takeBackToAani(activity = this, finishCurrent = true)
            } else {
                redirectToLoginOrRegistration()
            }
        }
    }
}
